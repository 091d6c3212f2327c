package com.galravan.kaco.message.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.ChatUser
import com.galravan.kaco.common.bean.LocalConversation
import com.galravan.kaco.common.bean.beans.ChatRoomBean
import com.galravan.kaco.common.database.HuanQueDatabase
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.utils.ForceUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import java.util.concurrent.CountDownLatch
import kotlin.math.ceil

// Number of user ids queried from the database per batch
private const val PAGE_COUNT = 20

/**
 * Each call makes a new, empty LiveData.
 */
private object StringLiveDataFactory : () -> MutableLiveData<String> {
    override fun invoke() = MutableLiveData<String>()
}
private object IntegerLiveDataFactory : () -> MutableLiveData<Int> {
    override fun invoke() = MutableLiveData<Int>()
}
private object CountLiveDataFactory : () -> MutableLiveData<Int> {
    override fun invoke() = MutableLiveData<Int>()
}
private object UserServiceFactory : () -> UserService {
    override fun invoke() = Requests.create(UserService::class.java)
}
private object ChatRoomLiveDataFactory : () -> MutableLiveData<ChatRoomBean> {
    override fun invoke() = MutableLiveData<ChatRoomBean>()
}
private object ConversationListLiveDataFactory : () -> MutableLiveData<List<LocalConversation>> {
    override fun invoke() = MutableLiveData<List<LocalConversation>>()
}
private object ReadStateLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke() = MutableLiveData<Boolean>()
}
private object OnlineStateLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke() = MutableLiveData<Boolean>()
}
private object LoadingStateLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke() = MutableLiveData<Boolean>()
}
private object ErrorStateLiveDataFactory : () -> MutableLiveData<Boolean> {
    override fun invoke() = MutableLiveData<Boolean>()
}
private class MessageListLatchCallback(
    private val loader: ShowConversationLoader,
    private val messages: MutableList<Message>,
    private val latch: CountDownLatch) : RongIMClient.ResultCallback<List<Message>>() {
    /**
     * Errors count down too, so a failed request never leaves the waiting thread blocked. No
     * message is added for it.
     */
    override fun onError(code: RongIMClient.ErrorCode?) {
        latch.countDown()
    }
    override fun onSuccess(list: List<Message>?) {
        list?.let {
            // At most one message is kept per result, the one findFirstSupportedMessage returns,
            // if any.
            loader.viewModel.findFirstSupportedMessage(it)?.let(messages::add)
        }
        // Counts down after the add, so a thread released by await sees the added message.
        latch.countDown()
    }
}
private class ShowConversationLoader(val viewModel: MessageViewModel2, val userIds: List<String>) {
    private class InsertChatUserSuspendLambda(private val user: ChatUser) {
        suspend operator fun invoke() {
            HuanQueDatabase.getInstance().chatUserDao().insert(user)
        }
    }
    private class UserListSuspendLambda(private val loader: ShowConversationLoader) {
        suspend operator fun invoke(): List<ChatUser> {
            val list = mutableListOf<ChatUser>()
            // Rounds up so a partial last batch still runs. For example, 45 ids give ceil(2.25) =
            // 3 batches of 20, 20 and 5, while no ids give 0 batches and an empty result.
            val batchCount = ceil(loader.userIds.size.toDouble() / PAGE_COUNT).toInt()
            for (step in 0 until batchCount) {
                val array = mutableListOf<String>()
                for (offset in 0 until PAGE_COUNT) {
                    val index = (step * PAGE_COUNT) + offset
                    // Only the last batch can reach past the end of userIds. Those indexes are
                    // skipped, so that batch holds fewer than PAGE_COUNT ids.
                    if (ForceUtils.isIndexNotOutOfBounds(index, loader.userIds)) {
                        array.add(loader.userIds[index])
                    }
                }
                // A null query result adds nothing, and users are appended in batch order.
                HuanQueDatabase.getInstance().chatUserDao().queryUsers(array)?.let(list::addAll)
            }
            return list
        }
    }
}
/**
 * Both outcomes count down and the Boolean is ignored, so a waiter learns only that the call
 * finished.
 */
private class GroupBooleanLatchCallback(private val latch: CountDownLatch) : RongIMClient.ResultCallback<Boolean>() {
    override fun onError(code: RongIMClient.ErrorCode?) {
        latch.countDown()
    }
    override fun onSuccess(success: Boolean?) {
        latch.countDown()
    }
}
/**
 * Like GroupBooleanLatchCallback, any outcome releases one latch count.
 */
private class BooleanLatchCallback(private val latch: CountDownLatch) : RongIMClient.ResultCallback<Boolean>() {
    override fun onError(code: RongIMClient.ErrorCode?) {
        latch.countDown()
    }
    override fun onSuccess(success: Boolean?) {
        latch.countDown()
    }
}
private class UserStatusSuspendLambda {
    // Empty coroutine body
    suspend operator fun invoke() {
    }
}
private class MarkReadSuspendLambda {
    // Empty coroutine body
    suspend operator fun invoke() {
    }
}
private class ChatRoomSuspendLambda {
    // Empty coroutine body
    suspend operator fun invoke() {
    }
}
