/*
 * Builds the displayed conversation list for one ShowConversationTask and hands it to the view
 * model. load asks the view model's chatService for users by id while it requests recent history
 * for each target in userIds, then blocks on a latch until every history callback has reported.
 * Each task conversation is then paired with a user, falling back to user info read from the
 * latest message's extra, which is also saved to the local database. It also gets a substitute
 * showMessage; the list is filtered and published, and user statuses are requested.
 * MessageListLatchCallback collects history results and counts the latch down.
 */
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
import com.galravan.kaco.common.database.HuanQueDatabase
import com.galravan.kaco.common.utils.ForceUtils
import kotlin.math.ceil

// Number of user ids queried from the database per batch
private const val PAGE_COUNT = 20

class ShowConversationLoader(
    private val task: ShowConversationTask,
    private val ids: List<Long>,
    private val userIds: List<String>,
    private val idStr: StringBuffer
) {
    /**
     * Exposes the task's view model so MessageListLatchCallback can reach findSupportedMessage.
     */
    val viewModel: MessageViewModel2 get() = task.viewModel

    suspend fun load() {
        coroutineScope {
            // Started before the history requests so the user lookup runs alongside them; its
            // result is only awaited inside the conversation loop.
            val userList = async {
                val users = task.viewModel.chatService.getUsersByIds(ids).await()
                users?.data
            }
            // One count per requested target, so the wait below ends once every request has
            // answered; with an empty userIds the count is zero and the wait returns at once.
            val latch = CountDownLatch(userIds.size)
            val messages = ArrayList<Message>()
            for (userId in userIds) {
                RongIMClient.getInstance()
                    .getHistoryMessages(
                        Conversation.ConversationType.PRIVATE,
                        userId,
                        -1,
                        20,
                        MessageListLatchCallback(this@ShowConversationLoader, messages, latch)
                    )
            }
            latch.await()

            val resultList = ArrayList<LocalConversation>()
            for (conversation in task.conversations) {
                var user: ChatUser? = null
                // Awaiting the same Deferred again returns its single stored result, so the lookup
                // is not repeated per conversation.
                val users = userList.await()
                if (null != users) {
                    for (chatUser in users) {
                        // If several users match the target, the last one in the list is kept.
                        if (conversation.targetId == chatUser.userId.toString()) {
                            user = chatUser
                        }
                    }
                }
                // No fetched user matched, so user info is taken from the extra of the listed
                // message types; any other content type leaves the user null.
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
                        user = task.viewModel.getMessageUserInfo(extra)
                    }
                    if (null != user) {
                        // The recovered user is saved to the chat user table on the IO dispatcher.
                        withContext(Dispatchers.IO) {
                            InsertChatUserSuspendLambda(user).invoke()
                        }
                    }
                }
                // Only targets whose latest message was not showable had history fetched; the last
                // fetched message for that target becomes showMessage, which
                // ConversationComparator then uses as the sort time. Nothing is set when user is
                // null.
                if (userIds.contains(conversation.targetId)) {
                    for (max in messages) {
                        if (max.targetId == conversation.targetId) {
                            user?.showMessage = max
                        }
                    }
                }
                // Only the system notice conversation is dropped here; other notice senders stay
                // in the list with a null user.
                if (conversation.targetId != "systemNoticeSender") {
                    resultList.add(LocalConversation(user, conversation))
                }
            }

            val list2 = ArrayList<LocalConversation>()
            // With withCurrent, the already published list comes first and the new page is
            // appended after it.
            if (task.withCurrent) {
                task.viewModel.conversationList.value?.let {
                    list2.addAll(it)
                }
            }
            list2.addAll(resultList)
            val result = ArrayList<LocalConversation>()
            // While loading more, only entries whose user is marked stranger survive, which also
            // drops entries with a null user.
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

            // The comma-separated id string built by the task is used for the status request after
            // publishing.
            task.viewModel.publishConversations(result)
            task.viewModel.loadUserStatus(idStr.toString())
        }
    }

    /**
     * Wraps a single insert of the user through the chat user DAO as a suspend call.
     */
    private class InsertChatUserSuspendLambda(private val user: ChatUser) {
        suspend operator fun invoke() {
            HuanQueDatabase.getInstance().chatUserDao().insert(user)
        }
    }
    private class UserListSuspendLambda(private val loader: ShowConversationLoader) {
        suspend operator fun invoke(): List<ChatUser> {
            val list = mutableListOf<ChatUser>()
            val batchCount = ceil(loader.userIds.size.toDouble() / PAGE_COUNT).toInt()
            for (step in 0 until batchCount) {
                val array = mutableListOf<String>()
                for (offset in 0 until PAGE_COUNT) {
                    val index = (step * PAGE_COUNT) + offset
                    if (ForceUtils.isIndexNotOutOfBounds(index, loader.userIds)) {
                        array.add(loader.userIds[index])
                    }
                }
                HuanQueDatabase.getInstance().chatUserDao().queryUsers(array)?.let(list::addAll)
            }
            return list
        }
    }
}
/**
 * Handles one history request: it keeps only the message chosen by findSupportedMessage, if any,
 * and counts down on both success and error, so a failed request still releases its count.
 */
private class MessageListLatchCallback(
    private val loader: ShowConversationLoader,
    private val messages: MutableList<Message>,
    private val latch: CountDownLatch) : RongIMClient.ResultCallback<List<Message>>() {
    override fun onError(code: RongIMClient.ErrorCode?) {
        latch.countDown()
    }
    override fun onSuccess(list: List<Message>?) {
        list?.let {
            loader.viewModel.findSupportedMessage(it)?.let(messages::add)
        }
        latch.countDown()
    }
}
