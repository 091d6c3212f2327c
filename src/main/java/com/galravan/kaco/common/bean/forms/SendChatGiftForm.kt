package com.galravan.kaco.common.bean.forms

/**
 * 送聊天礼物表单
 *
 */
class SendChatGiftForm(
        var friendId: Long = 0,
        var chatGiftId: Int = 0,
        var count: Int = 0,
        var fromBag: String = "",
        var prodType: String = "",
        var sourceType: String = ""

)
