/*
 * Data class pairing a required voice id with a required remark string.
 */
package com.galravan.kaco.common.bean.forms

data class RemarkVoiceForm(
    var voiceId: Long,
    var remark: String
)
