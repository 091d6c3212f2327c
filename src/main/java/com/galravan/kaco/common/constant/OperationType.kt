/*
 * Two upper-case action codes; OPEN_GIFT here differs from LiveOperaType's lower-case open_gift.
 */
package com.galravan.kaco.common.constant

/**
 * 操作类型
 */
object OperationType {
    const val CALL_PHONE = "CALL_PHONE" // 通话
    const val OPEN_GIFT = "OPEN_GIFT" // 打开赠送礼物
}
