/*
 * String codes for a live prompt's leading type; casing differs between values, so compare them
 * exactly.
 */
package com.galravan.kaco.common.constant

/**
 * @Describe 提示语首位类型
 */
object LiveOperaType {
    const val OPEN_FANS = "OPEN_FANS"
    const val OPEN_FIRST_RECHARGE = "OPEN_FIRST_RECHARGE"
    const val OPEN_GIFT = "open_gift"
    const val STAR_GAME="starGame"
    const val OPEN_SHARE = "open_share"
    const val OPEN_GUARD = "OPEN_GUARD"
}
