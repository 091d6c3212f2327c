package com.galravan.kaco.common.bean.beans

/**
 * 领取过打赏免费礼物额度之后的回调信息。
 */
class ObtainFreeGiftDto(
    var total: Int = 0,//总领取个数
    var timesForToday: Int = 0//今日领取次数
)
