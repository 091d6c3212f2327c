/*
 * Keeps a finger-guessing send's friend id, content and message together; run() passes them
 * unchanged to the view model to bill and send.
 */
package com.galravan.kaco.message.viewmodel

import io.rong.imlib.model.Message

/**
 * 发送猜拳：服务端计费后再通过融云发出（见 PrivateConversationViewModel.requestSendFinger）。
 */
internal class SendFingerTask(
    private val viewModel: PrivateConversationViewModel,
    private val friendId: Long,
    private val content: String,
    private val message: Message
) {
    fun run() {
        viewModel.requestSendFinger(friendId, content, message)
    }
}
