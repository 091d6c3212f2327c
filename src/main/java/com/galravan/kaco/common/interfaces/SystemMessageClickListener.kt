package com.galravan.kaco.common.interfaces

/**
 * A tap on an action inside a system message of the chat list: type is the action ("VoiceCall",
 * "VideoCall", "Recharge" ...), data its argument when it has one.
 */
interface SystemMessageClickListener {
    fun onClick(type: String, data: Any? = null)
}
