package com.galravan.kaco.common.bean.forms

/**
 * 消息发送form表单
 */
class SendMsgForm(
        var friendId: Long = 0,
        var content: String = "",
        var fateId: String? = null,
        var filePath: String? = null,
        var duration: Int? = null,
        var voiceId: Long? = null
)
