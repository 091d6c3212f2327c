package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/*发送礼物一次所用到的bean*/
data class SendGiftInfo(
    var giftName:String="",
    var giftPic:String="",
    var count:Int=0,
    var giftUnit:String="",
    var specialParams: SpecialParams= SpecialParams()
):Serializable
