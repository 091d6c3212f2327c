package com.galravan.kaco.common.bean.forms

/**
 * 声音签名的请求参数
 */
data class AddVoiceForm(
    var voiceUrl: String,
    var voiceLength: Long,
    var period: String
)
