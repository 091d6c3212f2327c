package com.galravan.kaco.common.bean.beans

import java.io.Serializable

///匿名语音挂电话入参
class AnonyVoiceHangUpBean(
    var callId: Long = 0, //接收方通话id
    var userId: Long = 0 //user_id
) : Serializable
