/*
 * Data class wrapping one required voice id, so equality compares only that id.
 */
package com.galravan.kaco.common.bean.forms

data class QuickVoiceForm(
    var voiceId: Long
)
