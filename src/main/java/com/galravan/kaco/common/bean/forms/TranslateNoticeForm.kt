package com.galravan.kaco.common.bean.forms

import io.rong.imlib.model.Message

/**
 * A system notice to translate, and the translation the server returns in the same shape: msgId
 * is the notice's message id, title and body its text. msg is the notice's message on this device;
 * it is transient, so it is neither sent nor parsed, and the caller copies it onto the result.
 */
class TranslateNoticeForm(
    var msgId: String = "",
    var title: String = "",
    var body: String = "",
    @Transient var msg: Message = Message()
)
