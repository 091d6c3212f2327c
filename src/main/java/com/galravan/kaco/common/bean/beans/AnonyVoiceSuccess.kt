package com.galravan.kaco.common.bean.beans

import java.io.Serializable

//匿名语音连接成功实体类
class AnonyVoiceSuccess(
    var callId: Long = 0,
    var duration: Long = 0,
    var userData: HashMap<String, AnonyUserInfo> = HashMap(), //access_token
    var channelId: String = "",
    var userIds: List<Long> = ArrayList() //用户id
) : Serializable
