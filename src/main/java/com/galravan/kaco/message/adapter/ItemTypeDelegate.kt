/*
 * Maps each chat message to a row layout number. Simulated system messages whose type is in
 * systemTypes get 3, and so do outgoing custom messages whose type is in inviteTypes. Messages
 * sent by the logged-in user get 2, and everything else gets 1. MessageAdapter registers a layout
 * for each of these numbers, and a position outside data also yields 1.
 */
package com.galravan.kaco.message.adapter

import com.galravan.kaco.common.bean.message.CustomMessage
import com.galravan.kaco.common.bean.message.CustomSimulateMessage
import com.galravan.kaco.common.utils.SessionUtils
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate

import io.rong.imlib.model.Message

class ItemTypeDelegate(
    private val systemTypes: Array<String>,
    private val inviteTypes: List<String>
) : BaseMultiTypeDelegate<Message>() {

    override fun getItemType(data: List<Message>, position: Int): Int {
        val message = data.getOrNull(position)
        val content = message?.content

        return when {
            content is CustomSimulateMessage && content.type in systemTypes -> 3
            message?.messageDirection == Message.MessageDirection.SEND &&
                    content is CustomMessage && content.type in inviteTypes -> 3

            message?.senderUserId == "${SessionUtils.userId}" -> 2
            else -> 1
        }
    }
}
