package com.galravan.kaco.common.bean.beans

import java.io.Serializable

//匿名语音token信息
class AnonyUserInfo(
    var surplusTimes: Int = 0, //通话时长
    var token: String = ""
) : Serializable
