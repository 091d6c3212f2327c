/*
 * One red packet message; each field defaults to empty or zero.
 */
package com.galravan.kaco.common.bean.beans

data class RedPacketMsg(
    var content: String = "",
    var friendId: Long = 0L,
    var headPic: String = "",
    var nickname: String = "",
    var ttl: Long = 0L,
)
