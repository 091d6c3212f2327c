package com.galravan.kaco.message.viewmodel

import com.galravan.kaco.common.bean.ChatUser
import com.galravan.kaco.common.bean.LocalConversation
import com.galravan.kaco.common.bean.message.CustomMessage
import com.galravan.kaco.common.bean.message.CustomSimulateMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.util.concurrent.CountDownLatch

class ShowConversationLoader(
    private val task: ShowConversationTask,
    private val ids: List<Long>,
    private val userIds: List<String>,
    private val idStr: StringBuffer
) {
    suspend fun load() {
        coroutineScope {
            // The user lookup runs at the same time as the history requests and is awaited later.
            val userList = async {
                val users = task.viewModel.chatService.getUsersByIds(ids).await()
                users?.data
            }
            // One count for each history request. With no userIds, await returns at once;
            // otherwise it blocks this IO thread until the count reaches zero.
            val latch = CountDownLatch(userIds.size)
            val messages = ArrayList<Message>()
            for (userId in userIds) {
                RongIMClient.getInstance()
                    .getHistoryMessages(
                        Conversation.ConversationType.PRIVATE,
                        userId,
                        -1,
                        20,
                        MessageListLatchCallback(messages, latch)
                    )
            }
            latch.await()

            val resultList = ArrayList<LocalConversation>()
            for (conversation in task.conversations) {
                var user: ChatUser? = null
                // After the first call, await returns the same finished result each time.
                val users = userList.await()
                if (null != users) {
                    for (chatUser in users) {
                        // If several users match, the last one in the list wins.
                        if (conversation.targetId == chatUser.userId.toString()) {
                            user = chatUser
                        }
                    }
                }
                // If the server has no user, the user comes from the latest message's extra and is
                // then saved on IO.
                if (null == user) {
                    val latestMessage: MessageContent? = conversation.latestMessage
                    var extra: String? = when (latestMessage) {
                        is ImageMessage -> {
                            latestMessage.extra
                        }
                        is CustomMessage -> {
                            latestMessage.extra
                        }
                        is CustomSimulateMessage -> {
                            latestMessage.extra
                        }
                        is TextMessage -> {
                            latestMessage.extra
                        }
                        is HQVoiceMessage -> {
                            latestMessage.extra
                        }
                        else -> null
                    }
                    if (null != extra) {
                        user = task.viewModel.findUserByExtra(extra)
                    }
                    if (null != user) {
                        withContext(Dispatchers.IO) {
                            InsertChatUserSuspendLambda(user).invoke()
                        }
                    }
                }
                if (userIds.contains(conversation.targetId)) {
                    // The last fetched message for this target becomes showMessage; nothing is set
                    // when user is null.
                    for (max in messages) {
                        if (max.targetId == conversation.targetId) {
                            user?.showMessage = max
                        }
                    }
                }
                // Only systemNoticeSender is dropped; the other notice senders stay, possibly with
                // a null user.
                if (conversation.targetId != "systemNoticeSender") {
                    resultList.add(LocalConversation(user, conversation))
                }
            }

            val list2 = ArrayList<LocalConversation>()
            // New entries go after the current list; duplicates are not removed.
            if (task.withCurrent) {
                task.viewModel.conversationList.value?.let {
                    list2.addAll(it)
                }
            }
            list2.addAll(resultList)
            val result = ArrayList<LocalConversation>()
            // While loading more, only entries whose user is a stranger are kept. Entries with a
            // null showUserInfo are dropped, including the current ones.
            if (task.viewModel.loadingMore) {
                for (local in list2) {
                    local.showUserInfo?.let {
                        if (it.stranger) {
                            result.add(local)
                        }
                    }
                }
            } else {
                result.addAll(list2)
            }

            task.viewModel.updateConversations(result)
            // Holds every numeric private target id, not just those in userIds.
            task.viewModel.loadUserStatus(idStr.toString())
        }
    }
}
