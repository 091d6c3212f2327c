package com.galravan.kaco.common.bean.forms

/**
 * 修改签名的请求表单
 */
data class AltVoiceForm(
    var voiceId: Long,
    var voiceUrl: String,
    var voiceLength: Long
)
