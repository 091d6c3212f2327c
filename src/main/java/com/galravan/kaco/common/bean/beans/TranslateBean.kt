package com.galravan.kaco.common.bean.beans

import com.alibaba.fastjson.annotation.JSONField
import com.galravan.kaco.common.bean.TplBean
import io.rong.imlib.model.Message

/**
 * Result of a chat translation: the translated text, the user's translation status afterwards
 * ("Free", "Paid", "Insufficient" or "None"), the balance after any charge and an optional tip.
 * msg is the message it translates, set by the app, not sent by the server.
 */
class TranslateBean {
    var content: String = ""
    var translateStatus: String = ""
    var beans: Long = 0
    var tipsInfo: TplBean? = null

    @JSONField(serialize = false, deserialize = false)
    var msg: Message? = null
}
