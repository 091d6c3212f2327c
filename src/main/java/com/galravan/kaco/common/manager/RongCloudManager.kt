package com.galravan.kaco.common.manager

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.galravan.kaco.common.bean.beans.RoomUserChatExtra
import com.galravan.kaco.common.bean.beans.TargetUserObj
import com.galravan.kaco.common.bean.events.EventMessageBean
import com.galravan.kaco.common.bean.message.CustomMessage
import com.galravan.kaco.common.bean.message.CustomSimulateMessage
import com.galravan.kaco.common.bean.message.VoiceCommunicationSimulate
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.message_dispatch.MessageProcessor
import com.galravan.kaco.common.ui.dialog.TopMessageDialog
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.JsonUtil
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.SharedPreferencesUtils
import com.galravan.kaco.common.utils.ULog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.logging.Logger

/**
 * 融云 IM 的入口：连接与退出、组装和发送消息、本地插入消息，以及收到消息后的分发。
 *
 * Connecting uses the session's imToken (SessionUtils); a refused token is refreshed by
 * RongConnectCallback. Every message this user sends carries the sender's RoomUserChatExtra as
 * JSON in its body's extra (currentUserObj, set by resetUserInfoData, else the session user), with
 * targetUserObj for the user it is sent to. Send callbacks get (success, message): the message
 * passed in, with the id, status and time the IM client gave it. A received message goes to
 * MessageProcessor; a server event (see MessageProcessor) is then dropped from the local store, any
 * other message vibrates, refreshes the conversation list (EventMessageBean), goes to
 * TopDialogManager and shows the top banner.
 */
object RongCloudManager {

    /** RongConnectEvent.state once the IM client is connected */
    const val RONG_CONNECTED = "RONG_CONNECTED"

    /** How many times a refused token is refreshed before giving up */
    const val reTryCount = 3

    val logger: Logger = ULog.getLogger("RongCloudManager")

    /** Run at the next SIGN_OUT status (see ConnectionStatusHandler), then reset */
    var logoutCallback: () -> Unit = DefaultLogoutCallback

    /** When the last logout started, for the log of how long it took */
    var stratLoginOut: Long = 0L

    var tokenIncorrectCount = 0

    /** Chat rooms this user is in */
    val roomIdList: MutableList<String?> = CopyOnWriteArrayList()

    /** The current user as the chat screen set it; the sender part of every message extra */
    var currentUserObj: RoomUserChatExtra? = null

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @Volatile
    private var listenersSet = false

    private val receiveListener = RongIMClient.OnReceiveMessageListener { message, _ ->
        runOnMain { onMessageReceived(message) }
        true
    }

    private fun setUpClient() {
        if (listenersSet) return
        synchronized(this) {
            if (listenersSet) return
            RongIMClient.registerMessageType(CustomMessage::class.java)
            RongIMClient.registerMessageType(CustomSimulateMessage::class.java)
            RongIMClient.setConnectionStatusListener(ConnectionStatusListenerProvider())
            RongIMClient.setOnReceiveMessageListener(receiveListener)
            listenersSet = true
        }
    }

    // ---------------------------------------------------------------------------------------------
    // 连接与退出
    // ---------------------------------------------------------------------------------------------

    /**
     * Connects the IM client as the session's user; callback gets whether it connected. A new
     * connection (isReconnect false, or a fresh sign-up) starts the token-refresh count again;
     * RongConnectCallback's own retries pass isReconnect = true so the count holds. Without a
     * session nothing is connected and callback gets false.
     */
    fun connectRongCloudServerWithComplete(
        callback: (Boolean) -> Unit = EmptyBooleanCallback,
        isReconnect: Boolean = false,
        isSignUp: Boolean = false
    ) {
        setUpClient()
        if (SessionUtils.getSessionId().isEmpty()) {
            logger.info("未登录，不连接融云")
            callback(false)
            return
        }
        if (!isReconnect || isSignUp) {
            tokenIncorrectCount = 0
        }
        if (isSignUp) {
            // 新注册的用户：上一个用户的资料不能再用
            currentUserObj = null
        }
        val token = SessionUtils.rongImToken
        logger.info("连接融云 isReconnect=$isReconnect isSignUp=$isSignUp")
        RongIMClient.connect(token, RongConnectCallback { connected ->
            if (connected) {
                UserHeartManager.startBeat()
            }
            callback(connected)
        })
    }

    /**
     * Signs the IM client out and stops the online heartbeat; callback runs when the client
     * reports SIGN_OUT.
     */
    fun logout(callback: () -> Unit = EmptyLogoutAction) {
        stratLoginOut = System.currentTimeMillis()
        logoutCallback = callback
        currentUserObj = null
        roomIdList.clear()
        tokenIncorrectCount = 0
        UserHeartManager.stopBeat()
        RongIMClient.getInstance().logout()
    }

    /** Keeps the current user's chat profile (the sender part of message extras). */
    fun resetUserInfoData(chatExtra: RoomUserChatExtra) {
        currentUserObj = chatExtra
    }

    // ---------------------------------------------------------------------------------------------
    // 组装消息
    // ---------------------------------------------------------------------------------------------

    private fun senderExtra(targetUser: TargetUserObj?): RoomUserChatExtra {
        val myId = SessionUtils.getUserId()
        val base = currentUserObj?.takeIf { it.senderId == myId || it.senderId == 0L }?.copy()
            ?: RoomUserChatExtra(
                headPic = SessionUtils.getHeaderPic(),
                nickname = SessionUtils.getNickName(),
                sex = SessionUtils.getSex(),
                userType = SessionUtils.userType,
                country = SessionUtils.getCountry()
            )
        return base.apply {
            userId = myId
            senderId = myId
            userAbcd = AppHelper.getMD5(myId.toString())
            targetUserObj = targetUser
        }
    }

    private fun outgoing(
        targetId: String,
        type: Conversation.ConversationType,
        content: MessageContent
    ): Message = Message.obtain(targetId, type, content).apply {
        senderUserId = SessionUtils.getUserId().toString()
        messageDirection = Message.MessageDirection.SEND
        sentTime = System.currentTimeMillis()
    }

    private fun toUri(path: String): Uri = when {
        path.isEmpty() -> Uri.EMPTY
        path.startsWith("/") -> Uri.fromFile(File(path))
        else -> Uri.parse(path)
    }

    fun obtainTextMessage(text: String, targetId: String, targetUser: TargetUserObj): Message {
        val content = TextMessage.obtain(text)
        content.extra = JsonUtil.serializeAsString(senderExtra(targetUser))
        return outgoing(targetId, Conversation.ConversationType.PRIVATE, content)
    }

    /** thumbPath empty uses the picture itself as its thumbnail. */
    fun obtainImageMessage(
        targetId: String,
        localPath: String,
        thumbPath: String,
        targetUser: TargetUserObj,
        conversationType: Conversation.ConversationType
    ): Message {
        val local = toUri(localPath)
        val content = ImageMessage.obtain(if (thumbPath.isEmpty()) local else toUri(thumbPath), local)
        content.extra = JsonUtil.serializeAsString(senderExtra(targetUser))
        return outgoing(targetId, conversationType, content)
    }

    fun obtainVoiceMessage(
        targetId: String,
        hqMessage: HQVoiceMessage,
        targetUser: TargetUserObj,
        conversationType: Conversation.ConversationType
    ): Message {
        hqMessage.extra = JsonUtil.serializeAsString(senderExtra(targetUser))
        return outgoing(targetId, conversationType, hqMessage)
    }

    /**
     * A CustomMessage of the given type with content as its JSON payload. The extra is chatExtra
     * when given, else the current user with targetUser.
     */
    fun obtainCustomMessage(
        targetId: String,
        targetUser: TargetUserObj?,
        conversationType: Conversation.ConversationType,
        type: String,
        content: Any,
        chatExtra: RoomUserChatExtra? = null
    ): Message {
        val body = CustomMessage(
            type,
            JsonUtil.serializeAsString(content),
            JsonUtil.serializeAsString(chatExtra ?: senderExtra(targetUser))
        )
        return outgoing(targetId, conversationType, body)
    }

    // ---------------------------------------------------------------------------------------------
    // 发送
    // ---------------------------------------------------------------------------------------------

    /** Copies what the IM client gave the sent message onto the app's own message object. */
    private fun applyResult(target: Message, result: Message?) {
        result ?: return
        if (target === result) return
        target.messageId = result.messageId
        target.sentStatus = result.sentStatus
        target.sentTime = result.sentTime
        target.uId = result.uId
        target.senderUserId = result.senderUserId
        target.messageDirection = result.messageDirection
    }

    private fun strangerOf(message: Message): Boolean =
        GlobalUtils.getStrangerBoolean(GlobalUtils.getMessageUser(message)?.targetUserObj?.stranger ?: "")

    private fun notifyConversation(message: Message) {
        EventBus.getDefault().post(EventMessageBean(message.targetId ?: "", strangerOf(message)))
    }

    private fun sendMessage(message: Message, notify: Boolean, callback: (Boolean, Message) -> Unit) {
        setUpClient()
        message.sentStatus = Message.SentStatus.SENDING
        RongIMClient.getInstance().sendMessage(message, null, null, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(attached: Message?) {
                applyResult(message, attached)
            }

            override fun onSuccess(sent: Message?) {
                applyResult(message, sent)
                if (notify) {
                    notifyConversation(message)
                }
                callback(true, message)
            }

            override fun onError(failed: Message?, errorCode: RongIMClient.ErrorCode?) {
                logger.info("消息发送失败 $errorCode")
                applyResult(message, failed)
                message.sentStatus = Message.SentStatus.FAILED
                callback(false, message)
            }
        })
    }

    /** Sends (or resends) a built message to targetId. */
    fun send(message: Message, targetId: String, callback: (Boolean, Message) -> Unit) {
        message.targetId = targetId
        if (message.conversationType == null) {
            message.conversationType = Conversation.ConversationType.PRIVATE
        }
        sendMessage(message, true, callback)
    }

    /** Sends text to targetId as a private text message. */
    fun send(text: String, targetId: String, targetUser: TargetUserObj, callback: (Boolean, Message) -> Unit) {
        sendMessage(obtainTextMessage(text, targetId, targetUser), true, callback)
    }

    /**
     * Sends a message built by obtainCustomMessage. notify false leaves the conversation list
     * alone (the sending screen updates itself).
     */
    fun sendCustomMessage(
        message: Message,
        notify: Boolean = true,
        callback: (Boolean, Message) -> Unit = { _, _ -> }
    ) {
        sendMessage(message, notify, callback)
    }

    fun sendCustomMessage(
        targetId: String,
        targetUser: TargetUserObj,
        conversationType: Conversation.ConversationType,
        type: String,
        content: Any,
        callback: (Boolean, Message) -> Unit
    ) {
        sendMessage(obtainCustomMessage(targetId, targetUser, conversationType, type, content), true, callback)
    }

    /**
     * Sends an image or voice message whose file the app uploads itself. callback is called with
     * (message, uploader, uri, isNew):
     * - when the message is stored: once with isNew = true (show it), then with isNew = null and
     *   status SENDING and the local file's uri: upload it and report through the uploader;
     * - when sent: status SENT and the remote uri, isNew = null;
     * - on failure: status FAILED, isNew = false.
     * The message is always the one passed in, updated.
     */
    fun sendMediaMessage(
        message: Message,
        callback: (Message?, IRongCallback.MediaMessageUploader, Uri?, Boolean?) -> Unit
    ) {
        setUpClient()
        message.sentStatus = Message.SentStatus.SENDING
        RongIMClient.getInstance().sendMediaMessage(message, null, null,
            object : IRongCallback.ISendMediaMessageCallbackWithUploader {
                private var uploader: IRongCallback.MediaMessageUploader = NoUploader

                override fun onAttached(attached: Message?, uploader: IRongCallback.MediaMessageUploader?) {
                    applyResult(message, attached)
                    uploader?.let { this.uploader = it }
                    val local = localUri(message.content)
                    callback(message, this.uploader, local, true)
                    callback(message, this.uploader, local, null)
                }

                override fun onSuccess(sent: Message?) {
                    applyResult(message, sent)
                    notifyConversation(message)
                    callback(message, uploader, remoteUri(message.content), null)
                }

                override fun onError(failed: Message?, errorCode: RongIMClient.ErrorCode?) {
                    logger.info("媒体消息发送失败 $errorCode")
                    applyResult(message, failed)
                    message.sentStatus = Message.SentStatus.FAILED
                    callback(message, uploader, null, false)
                }

                override fun onCanceled(canceled: Message?) {
                    applyResult(message, canceled)
                    message.sentStatus = Message.SentStatus.FAILED
                    callback(message, uploader, null, false)
                }
            })
    }

    /** Same as sendMediaMessage, for a voice message. */
    fun sendVoiceMessage(
        message: Message,
        callback: (Message?, IRongCallback.MediaMessageUploader, Uri?, Boolean?) -> Unit
    ) {
        sendMediaMessage(message, callback)
    }

    private fun localUri(content: MessageContent?): Uri? = when (content) {
        is ImageMessage -> content.localUri
        is HQVoiceMessage -> content.localPath
        else -> null
    }

    private fun remoteUri(content: MessageContent?): Uri? = when (content) {
        is ImageMessage -> content.remoteUri
        is HQVoiceMessage -> content.mediaUrl
        else -> null
    }

    /** Before the IM client hands one over, uploads go nowhere. */
    private object NoUploader : IRongCallback.MediaMessageUploader {
        override fun update(progress: Int) {}
        override fun success(uploadedUri: Uri?) {}
        override fun error() {}
    }

    // ---------------------------------------------------------------------------------------------
    // 本地消息
    // ---------------------------------------------------------------------------------------------

    /** Writes content into the private conversation with targetId as sent by senderId. */
    fun insertComingMessage(targetId: String, senderId: String, content: MessageContent) {
        RongIMClient.getInstance().insertIncomingMessage(
            Conversation.ConversationType.PRIVATE, targetId, senderId,
            receivedStatusFor(senderId), content, InsertComingMessageCallback()
        )
    }

    private fun receivedStatusFor(senderId: String): Message.ReceivedStatus =
        Message.ReceivedStatus(0).apply {
            // the user's own lines are read already
            if (senderId == SessionUtils.getUserId().toString()) setRead()
        }

    /**
     * Writes a CustomSimulateMessage (never sent to anyone) into the conversation with targetId:
     * type and content (as JSON) as in a CustomMessage, extra the sender's profile. It is stamped
     * sentTime when above 0, else a VoiceCommunicationSimulate's own sentTime, else now. An open
     * chat of that conversation shows it (MessageProcessor); notify also refreshes the
     * conversation list.
     */
    fun sendSimulateMessage(
        targetId: String,
        senderId: String,
        extra: RoomUserChatExtra,
        conversationType: Conversation.ConversationType,
        type: String,
        content: Any,
        notify: Boolean = true,
        sentTime: Long = 0L
    ) {
        setUpClient()
        val body = CustomSimulateMessage(type, JsonUtil.serializeAsString(content), JsonUtil.serializeAsString(extra))
        val time = when {
            sentTime > 0 -> sentTime
            content is VoiceCommunicationSimulate && content.sentTime > 0 -> content.sentTime
            else -> System.currentTimeMillis()
        }
        RongIMClient.getInstance().insertIncomingMessage(
            conversationType, targetId, senderId, receivedStatusFor(senderId), body, time,
            object : RongIMClient.ResultCallback<Message>() {
                override fun onSuccess(message: Message?) {
                    message ?: return
                    MessageProcessor.dispatch(message)
                    if (notify) {
                        notifyConversation(message)
                    }
                }

                override fun onError(e: RongIMClient.ErrorCode?) {
                    logger.info("插入本地消息失败 $e")
                }
            })
    }

    /** Replaces the stored extra of a message (translations, played flags ...). */
    fun updateMessageExtra(
        messageId: Int,
        extra: String,
        callback: RongIMClient.ResultCallback<Boolean>? = null
    ) {
        RongIMClient.getInstance().setMessageExtra(messageId, extra, callback)
    }

    // ---------------------------------------------------------------------------------------------
    // 收到消息
    // ---------------------------------------------------------------------------------------------

    private fun onMessageReceived(message: Message) {
        MessageProcessor.dispatch(message)
        val content = message.content
        if (content is CustomMessage && MessageProcessor.isEventType(content.type)) {
            discardEvent(message)
            return
        }
        Observable.create(VibrateSubscriber(message))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(VibrateSuccessConsumer, VibrateErrorConsumer)
        notifyConversation(message)
        TopDialogManager.showMessageDialog(message)
        showTopMessage(message)
    }

    /**
     * A server event is not a chat line: it is taken out of the local store again, with its
     * conversation when nothing else is in it.
     */
    private fun discardEvent(message: Message) {
        if (message.messageId <= 0) return
        val client = RongIMClient.getInstance()
        client.deleteMessages(intArrayOf(message.messageId), object : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(result: Boolean?) {
                client.getHistoryMessages(message.conversationType, message.targetId, -1, 1,
                    object : RongIMClient.ResultCallback<List<Message>>() {
                        override fun onSuccess(messages: List<Message>?) {
                            if (messages.isNullOrEmpty()) {
                                client.removeConversation(message.conversationType, message.targetId, null)
                            }
                        }

                        override fun onError(e: RongIMClient.ErrorCode?) {}
                    })
            }

            override fun onError(e: RongIMClient.ErrorCode?) {}
        })
    }

    /**
     * The in-app banner for a new private message: not while a chat is open, a call is on or the
     * call dialog is up, not for a blocked user and not for call invites (TopDialogManager shows
     * those).
     */
    private fun showTopMessage(message: Message) {
        if (message.conversationType != Conversation.ConversationType.PRIVATE) return
        if (message.messageDirection == Message.MessageDirection.SEND) return
        if (TopDialogManager.inChat || TopDialogManager.remindShow) return
        if (SharedPreferencesUtils.getBoolean("VOICE_ON_LINE", false)
            || SharedPreferencesUtils.getBoolean("ANONYMOUS_VOICE_ON_LINE", false)
        ) return
        if (KacoViewModelManager.blockList.contains(message.targetId)) return
        val content = message.content
        if (content is CustomMessage && content.type == "MessageInvite") return
        GlobalUtils.getMessageUser(message) ?: return
        val activity = CommonInit.instance.getCurrentActivity() as? AppCompatActivity ?: return
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return
        val dialog = TopMessageDialog.newInstance(message)
        dialog.show(activity.supportFragmentManager, TopMessageDialog::class.java.name)
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
