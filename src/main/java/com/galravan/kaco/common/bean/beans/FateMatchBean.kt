/*
 * Mutable data class for one match entry; every field has a default, and redPacketCome stays null
 * unless it is set.
 */
package com.galravan.kaco.common.bean.beans

data class FateMatchBean(
    var content: String = "",
    var friendId: Long = 0,
    var headPic: String = "",
    var nickname: String = "",
    var redPacketTtl: Long = 0,
    var redPacketCount: Int = 0,
    var redPacketCome: Boolean? = null
)
