package com.galravan.kaco.common.bean.beans

/**
 * A gift a task awards, also the result of claiming a task reward.
 */
data class TaskGiftItem(
    var giftName: String = "",
    var giftPic: String = "",
    var giftCount: Int = 0
)
