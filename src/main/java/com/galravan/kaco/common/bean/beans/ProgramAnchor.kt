/*
 * Open Serializable holder of a Long id and nullable follow flag.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

open class ProgramAnchor : Serializable {
    /**
    明星编码
     */
    var programId: Long = 0

    /**
    是否关注
     */
    var follow: Boolean? = null
}
