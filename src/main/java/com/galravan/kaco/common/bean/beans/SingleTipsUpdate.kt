package com.galravan.kaco.common.bean.beans

import java.io.Serializable

//更新礼物后服务器反馈的信息
data class SingleTipsUpdate(
    var giftId: Int = 0,        //礼物 ID
    var tips: String = ""       //文本内容
) : Serializable
