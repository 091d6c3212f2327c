/*
 * Thin wrappers over ConversationAdapter.messageKindChecker; a null message reads as null content
 * and counts as unsupported.
 */
package com.galravan.kaco.message.adapter

import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

/**
 * 会话列表能否展示某条消息（作为会话的最新消息）
 */
object MessageUtils2 {
    fun isSupportedContent(content: MessageContent?): Boolean =
        ConversationAdapter.messageKindChecker.isShowable(content)

    fun isSupportedMessage(message: Message?): Boolean = isSupportedContent(message?.content)
}
