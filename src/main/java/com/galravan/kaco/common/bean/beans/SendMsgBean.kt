/*
 * Mutable holder of counts, codes and texts; every field has a default, so a no-argument
 * constructor exists.
 */
package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.bean.TplBean

/**
 * Only newContent and tipsInfo may be null; other strings default to empty.
 */
data class SendMsgBean(
    var beans: Long = 0L,
    var consumeBeans: Long = 0L,
    var propList: List<PrivateProp> = ArrayList(),
    var chatTicketCnt: Int = 0,
    var voiceTicketCnt: Int = 0,
    var resultCode: String = "",
    var newContent: String? = null,
    var useChatTicket: String = "",
    var expiredText: String = "",
    var receivedCash: String = "",
    var presentCoins: String = "",
    var tipsInfo:TplBean?=null
)
