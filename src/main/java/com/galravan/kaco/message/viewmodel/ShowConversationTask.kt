/*
 * Prepares one page of IM conversations for display. run walks the private conversations and skips
 * the four notice senders. It collects each target parsed as a Long into ids and a comma-separated
 * idStr, and lists in userIds the targets whose latest message is present but not showable. It
 * then runs ShowConversationLoader with these lists on the IO dispatcher. showConversationTask is
 * the entry point and copies the incoming list first.
 */
package com.galravan.kaco.message.viewmodel

import com.galravan.kaco.message.adapter.ConversationAdapter
import io.rong.imlib.model.Conversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowConversationTask(
    val viewModel: MessageViewModel2,
    val conversations: MutableList<Conversation>,
    val withCurrent: Boolean
) {
    suspend fun run() {
        val ids = ArrayList<Long>()
        val userIds = ArrayList<String>()
        val idStr = StringBuffer()
        for (conversation in conversations) {
            if (conversation.conversationType == Conversation.ConversationType.PRIVATE) {
                // A target that is not a number makes toLong throw, and the error is only logged,
                // so that conversation adds nothing to ids, idStr or userIds.
                try {
                    if ("friendNoticeSender" != conversation.targetId
                        && "systemNoticeSender" != conversation.targetId
                        && "praiseNoticeSender" != conversation.targetId
                        && "commentNoticeSender" != conversation.targetId
                    ) {
                        val id = conversation.targetId.toLong()
                        ids.add(id)
                        // Example: targets 12 and 34 produce the idStr "12,34".
                        if (idStr.isNotEmpty()) {
                            idStr.append(",")
                        }
                        idStr.append(id.toString())
                        if (conversation.latestMessage != null
                            && !ConversationAdapter.messageKindChecker.isShowable(conversation.latestMessage)
                        ) {
                            userIds.add(conversation.targetId)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        withContext(Dispatchers.IO) {
            ShowConversationLoader(this@ShowConversationTask, ids, userIds, idStr).load()
        }
    }
}

/**
 * Runs a ShowConversationTask for one page of conversations from the IM client.
 */
internal suspend fun showConversationTask(viewModel: MessageViewModel2, conversations: List<Conversation>, withCurrent: Boolean) {
    ShowConversationTask(viewModel, conversations.toMutableList(), withCurrent).run()
}
