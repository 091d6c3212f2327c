package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * One gift of the private chat gift panel, sent in a chat as a "Gift" message. chatGiftId -100
 * marks an empty placeholder cell. tagContent is a comma list of labels (for example "Hot,New"),
 * null for none; beans is the price in diamonds.
 */
class ChatGift(
    var chatGiftId: Int = 0,
    var giftName: String = "",
    var pic: String? = null,
    var beans: Long = 0,
    var tagContent: String? = null
) : Serializable
