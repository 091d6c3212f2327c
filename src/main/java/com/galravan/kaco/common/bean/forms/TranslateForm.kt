package com.galravan.kaco.common.bean.forms

/**
 * Asks a translation of a chat text (content) in the conversation with friendId; type is the
 * translation kind the chat screen passes.
 */
data class TranslateForm(
    var type: Int,
    var friendId: Long,
    var content: String
)
