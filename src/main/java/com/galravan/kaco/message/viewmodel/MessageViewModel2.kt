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
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.bean.beans.FateMatchBean
import com.galravan.kaco.common.bean.beans.RoomUserChatExtra
import com.galravan.kaco.common.bean.beans.TargetUserObj
import com.galravan.kaco.common.bean.beans.UserEnterRoomRespBase
import com.galravan.kaco.common.bean.beans.UserInfoChangeResult
import com.galravan.kaco.common.bean.events.UnreadCountEvent
import com.galravan.kaco.common.bean.forms.UserIdsForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.manager.RongCloudManager
import com.galravan.kaco.common.net.services.SocialService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.logger
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.JsonUtil
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.message.adapter.MessageUtils2
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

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

class MessageViewModel2 : BaseViewModel() {

    private val socialService: SocialService by lazy { GlobalUtils.createRequestService(SocialService::class.java) }
    // 会话列表用户资料的查询
    val chatService = ChatUserService
    val refreshing = MutableLiveData<Boolean>()
    private var systemConversation: LocalConversation? = null
    val conversationList = MutableLiveData<MutableList<LocalConversation>>()

    //标记滚动位置
    val scrollPosition = MutableLiveData<Int>()
    val unreadCount = MutableLiveData<Int>()
    val loadingFinished = MutableLiveData<Boolean>()
    //自己的聊天室数据
    val chatRoomInfo = MutableLiveData<ChatRoomBean>()
    //通话标记
    val callMark = MutableLiveData<String>()
    val countData = MutableLiveData<Int>()

    fun refreshUnreadCount() {
        val vm: MessageViewModel2 = this
        val conversationTypes = arrayOf(Conversation.ConversationType.PRIVATE)
        RongIMClient.getInstance().getUnreadCount(conversationTypes,
                false, object : RongIMClient.ResultCallback<Int>() {
            override fun onSuccess(integer: Int?) {
                //更新未读消息数
                var realCount = integer ?: 0
                val chatRoomBean = vm.chatRoomInfo.value
                // Total unread is the IM client's private-conversation count plus the chat room's
                // fateNoReplyNum; for example 5 + 2 gives 7. A null count from the client is
                // treated as 0.
                realCount += chatRoomBean?.fateNoReplyNum ?: 0
                vm.unreadCount.setValue(realCount)
                EventBus.getDefault().post(UnreadCountEvent(realCount, false))
            }

            // On error, unreadCount and the UnreadCountEvent keep their last values.
            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        })
    }

    var hasMore = false
    var loadingMore = false
    val conversationLineStatusReady = MutableLiveData<Boolean>()
    val pendingUserIds = mutableListOf<String>()
    val heartbeatTick = MutableLiveData<Boolean>()
    var initialLoadDone = false

    private var pendingSubscription: Disposable? = null
    private var heartbeatSubscription: Disposable? = null


    fun loadUserStatus(ids: String) {
        val vm: MessageViewModel2 = this
        // An empty id string sends no request and leaves conversationLineStatusReady unchanged.
        if (ids.isEmpty()) return
        this.viewModelScope.launch {
            request({
                val resp =
                    vm.socialService.chatStatus(UserIdsForm(ids))
                val data =
                    resp.dataConvert<HashMap<String, Long>>()
                // The server values go into the shared status map. Each returned id is also
                // stamped with the query time, which flushPendingUserStatus uses to skip ids
                // queried within the last 30 s.
                KacoViewModelManager.kacoViewModel.conversationLineStatusMap
                    .putAll(data)

                val now = System.currentTimeMillis()
                data.entries.forEach {
                    KacoViewModelManager.kacoViewModel.onlineStatusMap[it.key] = now
                }
                vm.conversationLineStatusReady.setValue(true)
            }, { })
        }
    }

    fun markRead() {
        val vm: MessageViewModel2 = this
        this.viewModelScope.launch {
            request({
                val resp = vm.socialService.markRead()
                resp.dataConvert()

                // The chat room is reloaded inside the same request block, after the mark-read
                // response is converted.
                vm.loadChatRoom()
            }, { })
        }
    }

    fun updateConversation(targetId: String) {
        val vm: MessageViewModel2 = this
        RongIMClient.getInstance().getConversation(
                Conversation.ConversationType.PRIVATE,
                targetId, object : RongIMClient.ResultCallback<Conversation>() {
            override fun onSuccess(conversation: Conversation?) {
                if (null == conversation) {
                    return
                }


                var found = false
                val targetList = vm.conversationList.value
                targetList?.let { msgList ->
                    msgList.forEach {
                        if (it.conversation.targetId == targetId) {
                            val oldMsg = it.conversation.latestMessage
                            val oldTime: Long = it.conversation.sentTime

                            found = true
                            it.conversation = conversation
                            val msgContent = conversation.latestMessage

                            //如果当前消息不支持，但是之前消息支持，则还原原来的消息数据
                            //此处我们主动构建一个消息数据
                            if (!MessageUtils2.isSupportedContent(msgContent)) {
                                if (MessageUtils2.isSupportedContent(oldMsg)) {
                                    val rcMessage = Message()
                                    rcMessage.content = oldMsg
                                    rcMessage.sentTime = oldTime
                                    it.showUserInfo?.setShowMessage(rcMessage)
                                }
                            } else {
                                //当前消息支持展示，则清除替代展示的消息
                                it.showUserInfo?.setShowMessage(null)
                            }

                            // Republishing re-sorts by sentTime, so the updated row moves to its
                            // new place. The return stops at the first match.
                            vm.publishConversations(msgList)
                            return
                        }
                    }
                }

                // The target is not in the list yet, so it is added through showConversationTask
                // with shouldClearModel true.
                if (!found) {
                    val list = mutableListOf<Conversation>()
                    list.add(conversation)
                    vm.showConversations(list, true)
                }
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        })
    }

    fun updateConversationAndScroll(targetId: String) {
        val vm: MessageViewModel2 = this
        RongIMClient.getInstance().getConversation(
                Conversation.ConversationType.PRIVATE,
                targetId, object : RongIMClient.ResultCallback<Conversation>() {
            override fun onSuccess(conversation: Conversation?) {
                if (null == conversation) {
                    return
                }

                val targetList = vm.conversationList.value
                var scrollIndex = -1
                // If the target appears more than once, the last matching index is used.
                targetList?.forEachIndexed { index, localConversation ->

                    if (localConversation.conversation.targetId == targetId) {
                        // The conversation object is replaced without republishing; only
                        // scrollPosition changes.
                        localConversation.conversation = conversation
                        scrollIndex = index
                    }

                }

                //不在对话列表中，不需要滚动
                if (scrollIndex < 0) {
                    return
                }
                vm.scrollPosition.setValue(scrollIndex)

            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        })

    }

    fun clearUnreadCount(targetId: String) {
        val vm: MessageViewModel2 = this
        var scrollIndex = -1
        vm.conversationList.value?.forEachIndexed { index, localConversation ->
            if (localConversation.conversation.targetId == targetId) {
                scrollIndex = index
                // Only the local count is zeroed; the IM client's unread status is not touched
                // here.
                localConversation.conversation?.setUnreadMessageCount(0)
            }
        }
        if (scrollIndex < 0) {
            return
        }
        vm.scrollPosition.setValue(scrollIndex)
    }

    fun setAllRead() {
        val vm: MessageViewModel2 = this
        vm.markRead()
        vm.viewModelScope.launch(Dispatchers.IO) {
            val targetList = vm.conversationList.value
            if (targetList != null) {
                // Iterating a copy keeps the loop stable if conversationList is replaced while
                // callbacks are pending.
                val cowIdList = CopyOnWriteArrayList(targetList)
                val finalCount = cowIdList.size
                // There is one count per conversation, and both onSuccess and onError count down,
                // so await returns only after every clear call has answered.
                val latch = CountDownLatch(finalCount)

                for (localC in cowIdList) {
                    // The local count is zeroed right away; the IM client's unread status is
                    // cleared by the call below.
                    localC.conversation.setUnreadMessageCount(0)
                    RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE,
                            localC.conversation.targetId, object : RongIMClient.ResultCallback<Boolean>() {
                        override fun onSuccess(aBoolean: Boolean?) {
                            latch.countDown()
                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode) {
                            latch.countDown()
                        }
                    }
                    )
                }

                // This blocks the IO thread until the last callback. With an empty list the count
                // is 0 and await returns at once.
                latch.await()

                // postValue is used because this runs on an IO thread.
                vm.conversationLineStatusReady.postValue(true)

                vm.refreshUnreadCount()
            }
        }
    }

    fun setHasMoreValue(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun sortConversations(conList: MutableList<LocalConversation>): List<LocalConversation> {
        try {
            // Sorts in place by sentTime, newest first; for example 2000 comes before 1000. The
            // returned list is the same object.
            Collections.sort(conList, Comparator<LocalConversation> { o1, o2 ->
                o2.conversation.sentTime.compareTo(o1.conversation.sentTime)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return conList
    }

    fun stopHeartbeat() {
        // The reference is kept; startHeartbeat sees it is disposed and creates a new timer.
        heartbeatSubscription?.dispose()
    }


    //定时触发 在线统计逻辑
    fun startHeartbeat() {
        val vm: MessageViewModel2 = this
        // A timer starts only when none is running, so repeated calls never stack timers.
        if (heartbeatSubscription == null || heartbeatSubscription?.isDisposed == true) {
            heartbeatSubscription =
                    Observable.interval(30, 30, TimeUnit.SECONDS)
                            .subscribe({ vm.heartbeatTick.postValue(true) }, { })
        }
    }


    fun scrollToConversation(toUserId: Long) {
        var scrollIndex = -1
        this.conversationList.value?.forEachIndexed { index, localConversation ->
            if (localConversation.conversation.targetId == toUserId.toString()) {
                scrollIndex = index
            }
        }
        if (scrollIndex < 0) {
            return
        }
        this.scrollPosition.setValue(scrollIndex)
    }

    //删除一个会话
    fun deleteConversation(targetId: String) {
        val vm: MessageViewModel2 = this
        this.viewModelScope.launch(Dispatchers.IO) {

            RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE,
                    targetId, object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(aBoolean: Boolean?) {
                    //重新加载新列表
                    vm.loadConversations(0)

                    //刷新未读
                    vm.refreshUnreadCount()
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                }
            })
        }
    }

    /**
     * 处理用户信息变动
     */
    fun onUserInfoChanged(bean: UserInfoChangeResult) {
        this.viewModelScope.launch {
            val userId = bean.userId
            val stranger = bean.stranger

            attachShowUserInfo(userId)
        }
    }

    //为指定用户设置用户数据
    private fun attachShowUserInfo(userId: Long) {
        val vm: MessageViewModel2 = this

        vm.viewModelScope.launch {
            var scrollIndex = -1
            var targetLocalC: LocalConversation? = null
            val itList = vm.conversationList.value
            if (itList != null) {
                for ((index, localC) in itList.withIndex()) {
                    if (localC.conversation.targetId == userId.toString()) {
                        scrollIndex = index
                        targetLocalC = localC
                    }
                }
            }
            if (scrollIndex < 0) {
                return@launch
            }

            // The database is queried off the main thread, and the result is posted back with
            // postValue.
            withContext(Dispatchers.IO) {
                //从本地数据库查询用户信息
                val chatUser = HuanQueDatabase.getInstance().chatUserDao().querySingleUser(userId)
                if (chatUser != null) {
                    // showUserInfo changes only when a local record exists. The posted scroll
                    // position lets the row redraw.
                    targetLocalC?.showUserInfo = (chatUser)
                    vm.scrollPosition.postValue(scrollIndex)
                }
            }
        }
    }

    /**
     * Returns the first displayable message in list order, or null if there is none.
     */
    fun findSupportedMessage(list: List<Message>): Message? {
        for (message in list) {
            if (MessageUtils2.isSupportedMessage(message)) {
                return message
            }
        }
        return null
    }

    //解析消息附带的用户数据，自己发送的消息取对方的信息
    fun getMessageUserInfo(json: String): ChatUser? {
        // Empty JSON or a parse failure yields null.
        if (json.isEmpty()) {
            return null
        }
        val extra: RoomUserChatExtra? = try {
            JsonUtil.deserializeAsObject<RoomUserChatExtra>(json, RoomUserChatExtra::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        var user: ChatUser? = null
        if (extra != null) {
            // For the user's own message, the shown user is the target from targetUserObj, with
            // empty or 0 defaults. Otherwise the sender fields come from extra itself, with
            // intimacy, meet status and stranger still read from targetUserObj.
            if (extra.senderId == SessionUtils.getUserId()) {
                user = ChatUser()
                val targetUserObj = extra.targetUserObj
                user.headPic = targetUserObj?.headPic ?: ""
                user.nickname = targetUserObj?.nickname ?: ""
                user.intimateLevel = targetUserObj?.intimateLevel ?: 0
                user.meetStatus = targetUserObj?.meetStatus ?: ""
                user.userId = targetUserObj?.userId ?: 0L
                user.sex = targetUserObj?.sex ?: ""
                user.stranger = GlobalUtils.getStrangerBoolean(targetUserObj?.stranger ?: "")
                user.userType = targetUserObj?.userType ?: ""
                user.country = targetUserObj?.country ?: ""
            } else {
                user = ChatUser()
                user.headPic = extra.headPic
                user.nickname = extra.nickname
                user.intimateLevel = extra.targetUserObj?.intimateLevel ?: 0
                user.meetStatus = extra.targetUserObj?.meetStatus ?: ""
                user.userId = extra.senderId
                user.sex = extra.sex
                user.stranger = GlobalUtils.getStrangerBoolean(extra.targetUserObj?.stranger ?: "")
                user.userType = extra.userType
                user.country = extra.country
            }
        }
        return user
    }

    fun sendFateMatchMessage(data: FateMatchBean) {

        // A friendId of 0 sends nothing.
        if (data.friendId != 0L) {
            val targetId = data.friendId.toString()
            val targetUserObj = TargetUserObj()
            val extra = RoomUserChatExtra()

            targetUserObj.headPic = SessionUtils.getHeaderPic()
            targetUserObj.nickname = SessionUtils.getNickName()
            targetUserObj.userId = SessionUtils.getUserId()
            targetUserObj.sex = SessionUtils.getSex()
            targetUserObj.country = (SessionUtils.getCountry())

            extra.headPic = data.headPic
            // The friend is set as sender and the current user as target, so getMessageUserInfo
            // shows the friend's own fields for this message.
            extra.senderId = data.friendId
            extra.nickname = data.nickname
            extra.targetUserObj = (targetUserObj)
            extra.userAbcd = AppHelper.getMD5(targetId)
            RongCloudManager.sendSimulateMessage(targetId, targetId, extra,
                    Conversation.ConversationType.PRIVATE, "Red_Packet", data)
        }

    }

    //对待观察用户进行批量查询
    fun flushPendingUserStatus() {
        val itUserIds = CopyOnWriteArrayList(pendingUserIds)
        val buffer = StringBuffer()
        val now = System.currentTimeMillis()

        val len = itUserIds.size
        val onlineStatusMap = KacoViewModelManager.kacoViewModel.onlineStatusMap
        //仅仅对ID靠后的用户进行查询，其余忽略
        val sublist = itUserIds.subList(Math.max(len - 100, 0), len)
        for (userId in sublist) {
            val curTime = onlineStatusMap[userId] ?: 0
            // Ids queried less than 30 s ago are skipped. An id never queried reads as 0, so it is
            // always included.
            if (now - curTime > 30 * 1000) {
                // The ids are joined with commas, for example "12,34,56".
                if (buffer.isNotEmpty()) {
                    buffer.append(",")
                }
                buffer.append(userId)
            }
        }

        // The whole pending list is cleared, including ids beyond the last 100 and ids skipped as
        // recent.
        pendingUserIds.clear()

        if (buffer.isNotEmpty()) {
            loadUserStatus(buffer.toString())
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Both subscriptions end with the ViewModel, so no tick is posted after it is cleared.
        pendingSubscription?.dispose()
        heartbeatSubscription?.dispose()
    }

    fun loadConversations(timestamp: Long = 0L) {
        val vm: MessageViewModel2 = this

        // This fetches a page of at most 10 private conversations by timestamp; 0 requests the
        // first page.
        RongIMClient.getInstance().getConversationListByPage(object : RongIMClient.ResultCallback<List<Conversation>>() {

            override fun onError(errorCode: RongIMClient.ErrorCode) {
            }

            override fun onSuccess(bnList: List<Conversation>?) {
                logger("ConversationSize = " + (bnList?.size))
                vm.setHasMoreValue((bnList?.size ?: 0) < 10)

                // On an empty page, the first page publishes an empty list, and later pages re-set
                // the current value so observers are still notified.
                if (null == bnList || bnList.isEmpty()) {
                    if (timestamp == 0L) {
                        vm.conversationList.setValue(arrayListOf())
                    } else {
                        vm.conversationList.setValue(vm.conversationList.value)
                    }
                    return
                }

                var shouldClearModel = false
                // Later pages pass shouldClearModel true; the first page passes false.
                if (timestamp != 0L) {
                    shouldClearModel = true
                }
                vm.showConversations(bnList, shouldClearModel)
            }
        }, timestamp, 10, Conversation.ConversationType.PRIVATE)




        //初始化查询的时候多加一个系统对话，这个对话不可以删除
        if (timestamp == 0L) {
            RongIMClient.getInstance().getConversation(
                    Conversation.ConversationType.PRIVATE, "systemNoticeSender", object : RongIMClient.ResultCallback<Conversation>() {

                override fun onSuccess(conversation: Conversation?) {
                    // 获取对话成功
                    if (conversation == null) {
                        // If the IM client has no system conversation, a local one is built with
                        // an empty text message so it still has a latest message to show.
                        val newC = Conversation()
                        newC.targetId = "systemNoticeSender"
                        newC.latestMessage = TextMessage.obtain("")
                        vm.systemConversation = (LocalConversation(conversation = newC))
                    } else {
                        vm.systemConversation = (LocalConversation(conversation = conversation))
                    }

                    val realConList = vm.conversationList.value

                    // The list is republished so the system conversation appears even if the page
                    // callback came first.
                    vm.publishConversations(realConList ?: arrayListOf())
                }

                override fun onError(e: RongIMClient.ErrorCode) {
                    // 获取对话失败
                }
            })
        }
    }

    fun publishConversations(list: MutableList<LocalConversation>) {
        val vm: MessageViewModel2 = this
        // Sorting happens before the system conversation is inserted, so it stays at index 0
        // whatever its time.
        sortConversations(list)
        vm.systemConversation?.let {
            list.add(0, it)
        }
        // Dedup keeps the first occurrence, so the system conversation at index 0 wins over a page
        // entry with the same targetId. postValue lets this run from IM callback threads.
        vm.conversationList.postValue(removeDuplicateConversations(list))
    }

    private fun removeDuplicateConversations(sortCons: List<LocalConversation>): MutableList<LocalConversation> {
        val targetIds = ArrayList<String>()
        val resultCons = ArrayList<LocalConversation>()

        for (localC in sortCons) {
            // A null targetId counts as "", so all such entries collapse into the first one.
            val targetId = localC.conversation.targetId ?: ""
            if (targetId !in targetIds) {
                targetIds.add(targetId)
                resultCons.add(localC)
            }
        }

        return resultCons
    }

    private fun showConversations(bnList: List<Conversation>, shouldClearModel: Boolean) {
        val vm: MessageViewModel2 = this

        vm.viewModelScope.launch {
            showConversationTask(this@MessageViewModel2, bnList, shouldClearModel)
        }
    }

    fun loadChatRoom() {
        val vm: MessageViewModel2 = this
        fun onSuccess(it: ChatRoomBean) {
            // chatRoomInfo is set here, so the next refreshUnreadCount includes the new
            // fateNoReplyNum.
            vm.chatRoomInfo.setValue(it)
            vm.callMark.setValue(it.callMark)

            val b = FateMatchBean()
            // Only redPacketTtl is copied into the bean.
            b.redPacketTtl = it.redPacketTtl
            vm.sendFateMatchMessage(b)
        }
        this.viewModelScope.launch {
            request({
                val response = vm.socialService.chatHome()
                onSuccess(response.dataConvert())
            }, { }, needLoadState = true)
        }
    }

    fun onUserEnterRoom(bean: UserEnterRoomRespBase) {}

    //删除所有的对话
    fun deleteAllConversations() {
        val vm: MessageViewModel2 = this
        vm.viewModelScope.launch(Dispatchers.IO) {

            val conversations = vm.conversationList.value
            if (conversations != null) {
                // A snapshot is taken so the loop always sees the same entries even if
                // conversationList is replaced meanwhile.
                val cowIdList = CopyOnWriteArrayList(conversations)
                val finalCount = cowIdList.size
                // There is one count per conversation, so await returns only after every entry has
                // counted down once.
                val latch = CountDownLatch(finalCount)
                for (localC in cowIdList) {
                    try {
                        // Only numeric target ids are removed. Others, such as
                        // "systemNoticeSender", are kept but still count down, so the await below
                        // can finish.
                        localC.conversation.targetId.toLongOrNull()?.let {
                            RongIMClient.getInstance().removeConversation(
                                    Conversation.ConversationType.PRIVATE,
                                    localC.conversation.targetId, object : RongIMClient.ResultCallback<Boolean>() {
                                override fun onSuccess(aBoolean: Boolean?) {
                                    latch.countDown()
                                }

                                override fun onError(errorCode: RongIMClient.ErrorCode) {
                                    latch.countDown()
                                }
                            }
                            )
                        } ?: run {
                            //系统会话不删除
                            latch.countDown()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                
                //等待所有会话删除完成
                latch.await()

                //重新加载新列表
                vm.loadConversations(0)

                vm.refreshUnreadCount()
            }
        }


    }
}
