package com.galravan.kaco.message.viewmodel

import com.galravan.kaco.common.manager.RongCloudManager
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

/**
 * Sends a text message that is already built (its extra carries the users) through RongCloud as
 * it is. An earlier stored copy (messageId > 0) is deleted first, so the conversation keeps one
 * copy. The lock taken by handleTextMessage is released when RongCloud answers.
 */
internal class SendTextTask(
    private val viewModel: PrivateConversationViewModel,
    private val messageId: Int,
    private val content: TextMessage,
    private val message: Message
) {
    fun run() {
        if (content.content.isNullOrBlank()) {
            viewModel.messageLocked = false
            return
        }
        if (messageId > 0) {
            viewModel.deleteMessage(messageId)
        }
        message.messageId = 0
        message.sentStatus = Message.SentStatus.SENDING
        RongCloudManager.send(message, message.targetId) { isSuccess, msg ->
            viewModel.messageLocked = false
            if (isSuccess) {
                message.messageId = msg.messageId
                message.sentStatus = msg.sentStatus
                viewModel.messageLiveData.value = message
            } else {
                message.messageId = msg.messageId
                viewModel.markSendFailed(message, "RONG_CLOUD")
            }
        }
    }
}
