package com.galravan.kaco.common.bean.beans

/**
 * An intimacy notice in a chat: content is its text, and touchType "NetCall" appends a tappable
 * voice-call link to it.
 */
data class IntimateTouchBean(
    var content: String = "",
    var touchType: String = ""
)
