package com.galravan.kaco.common.constant

/**
 * States of a red package (YearRedPackageResult.redType).
 */
object RedPackageType {
    /**
     * Not open yet: the package will open later. The default.
     */
    const val WILL = 0
}
