package com.galravan.kaco.common.bean

import io.rong.imlib.model.Conversation

/**
 * One row of the conversation list: the IM client's conversation and the chat user shown for it
 * (null until the user is known). The conversation is replaced when the IM client reports a newer
 * one.
 */
class LocalConversation(
    var showUserInfo: ChatUser? = null,
    var conversation: Conversation = Conversation()
)
