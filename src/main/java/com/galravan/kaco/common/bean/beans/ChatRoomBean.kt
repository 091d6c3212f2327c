/*
 * Holds the message home page's counters, which default to zero or empty when absent.
 */
package com.galravan.kaco.common.bean.beans

/**
 * 消息首页数据（social/friend/chat/home）：fateNoReplyNum 是缘分消息里还没回复的数目（算进未读数），
 * callMark 是通话标记，redPacketTtl 是缘分红包的有效时长（秒）。
 */
class ChatRoomBean {
    var fateNoReplyNum: Int = 0
    var callMark: String = ""
    var redPacketTtl: Long = 0
}
