/*
 * Backs a one-to-one private chat screen with the RongIM client and the app's social service.
 * loadChatBasic fetches the conversation basics and user data, and loadHistory pages stored
 * messages in groups of 20; results reach the screen through the many LiveData fields here. Paid
 * dice and finger sends go to the server first, which returns fees, presentCoins and receivedCash,
 * and only then go out through RongCloudManager. Image and voice sends are handed to
 * RongCloudManager and branch on the callback's sentStatus. Shared state couples these flows:
 * presentCoins and tipsBean are consumed and reset when a media send ends as SENT or FAILED.
 * targetIdData must be set before history, draft and translation calls do anything useful.
 */
package com.galravan.kaco.message.viewmodel

import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.basic.ResponseError
import com.galravan.kaco.common.bean.ChatUser
import com.galravan.kaco.common.bean.StyleParam
import com.galravan.kaco.common.bean.TplBean
import com.galravan.kaco.common.bean.beans.ChatGift
import com.galravan.kaco.common.bean.beans.ConversationBasicBean
import com.galravan.kaco.common.bean.beans.IntimateBean
import com.galravan.kaco.common.bean.beans.PropBean
import com.galravan.kaco.common.bean.beans.RoomUserChatExtra
import com.galravan.kaco.common.bean.beans.SendRoomInfo
import com.galravan.kaco.common.bean.beans.SpecialParams
import com.galravan.kaco.common.bean.beans.TargetUserObj
import com.galravan.kaco.common.bean.beans.TranslateBean
import com.galravan.kaco.common.bean.beans.UserExpChangeEvent
import com.galravan.kaco.common.bean.events.AnimatorEvent
import com.galravan.kaco.common.bean.events.EventMessageBean
import com.galravan.kaco.common.bean.forms.FriendIdForm
import com.galravan.kaco.common.bean.message.CustomMessage
import com.galravan.kaco.common.bean.message.CustomSimulateMessage
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.database.HuanQueDatabase
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.manager.RongCloudManager
import com.galravan.kaco.common.manager.msg.AudioPlayManagerRong
import com.galravan.kaco.common.manager.msg.IAudioPlayListener
import com.galravan.kaco.common.net.services.SocialService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.logger
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.BalanceUtils
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.JsonUtil
import com.galravan.kaco.common.utils.SPUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.TimeUtils
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.message.R
import com.galravan.kaco.message.util.chat.MessageUtils
import io.reactivex.rxjava3.disposables.Disposable
import io.rong.common.FileUtils
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import androidx.lifecycle.ViewModel
import com.galravan.kaco.common.bean.beans.SingleProgramInConversation
import com.galravan.kaco.common.bean.forms.TranslateForm
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.bean.beans.SendMsgBean
import com.galravan.kaco.common.bean.beans.UserInfoChangeResult
import com.galravan.kaco.common.bean.forms.SendMsgForm
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.suger.convertRtData

/**
 * 1v1私聊
 */
class PrivateConversationViewModel : BaseViewModel() {


    /**
     * Template tip attached as a message expansion to the next image or voice message that ends as
     * SENT; cleared when a media send ends as SENT or FAILED.
     */
    var tipsBean: TplBean? = null

    /**
     * Read by handleSendError: while true, a 1001 error does not post the local recharge tip.
     */
    var tipsSent: Boolean = false

    val currentKey: String? = null

    /**
     * The class also declares fun setSending(Boolean), which would clash on the JVM with this
     * property's generated setter; renaming the setter avoids the duplicate signature.
     */
    @set:JvmName("setSendingFlag")
    var sending = false

    /**
     * Disposed in onCleared together with otherDisposable.
     */
    private var chatDisposable: Disposable? = null

    /**
     * Set only by the first loadHistory result; whether it holds a value is how loadHistory tells
     * the first page from later ones.
     */
    val messageListLiveData: MutableLiveData<List<Message>> by lazy { MutableLiveData() }

    val loadingLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val newMessageLiveData: MutableLiveData<Message> by lazy { MutableLiveData() }

    val expressionAnimLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val historyLoadedLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val voiceTipLiveData: MutableLiveData<String> by lazy { MutableLiveData() }

    val finishState: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Alias for targetIdData, so both names read and write the same LiveData.
     */
    val targetIdLiveData: MutableLiveData<Long> get() = targetIdData

    val userExtraData: MutableLiveData<RoomUserChatExtra> by lazy { MutableLiveData() }

    private var draftDisposable: Disposable? = null

    /**
     * Resolves to socialService, so both names share one service instance created by
     * Requests.create.
     */
    private val socialServiceLazy: SocialService by lazy { socialService }

    private var otherDisposable: Disposable? = null

    val translateLiveData: MutableLiveData<TranslateBean> by lazy { MutableLiveData() }

    val chatUserLiveData: MutableLiveData<ChatUser> by lazy { MutableLiveData() }

    val conversationBasicLiveData: MutableLiveData<ConversationBasicBean> by lazy { MutableLiveData() }

    val intimateLiveData: MutableLiveData<IntimateBean> by lazy { MutableLiveData() }

    val bagChangeTag: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    val chatGiftLiveData: MutableLiveData<ChatGift> by lazy { MutableLiveData() }

    /**
     * handleTextMessage sets this before launching SendTextTask and returns early while it is
     * true, so a second text send is dropped.
     */
    internal var messageLocked = false

    // true when the last history page returned fewer than 20 messages
    var noMoreHistory = false

    /**
     * Exposes BalanceUtils.balance directly, so balance changes saved elsewhere show up here.
     */
    val balanceLiveData: LiveData<Long> by lazy { getBalance() }

    /**
     * Queue of gift animation parameters, appended by addSpecialAnimation before it posts an
     * AnimatorEvent.
     */
    val specialParams: MutableList<SpecialParams> = ArrayList()

    val longLiveData by lazy { MutableLiveData<Long>() }

    val stringLiveData by lazy { MutableLiveData<String>() }

    val messageLiveData by lazy { MutableLiveData<Message>() }

    /**
     * Copied from the conversation basics in loadChatBasic.
     */
    var translateStatus = ""

    var tipText = ""

    /**
     * Receives the busiMessage of a 1001 send error parsed as a Long, for example "35" gives 35
     * and "abc" gives 0.
     */
    val newLongLiveData by lazy { MutableLiveData<Long>() }

    val sendRoomInfoLiveData by lazy { MutableLiveData<SendRoomInfo>() }

    val booleanLiveDataFactory by lazy { MutableLiveData<Boolean>() }

    val userExpLiveData by lazy { MutableLiveData<UserExpChangeEvent>() }

    val propLiveData by lazy { MutableLiveData<PropBean>() }

    /**
     * Gets the message id when voice playback completes.
     */
    val firstIntegerLiveData by lazy { MutableLiveData<Int>() }

    /**
     * Gets the message id when voice playback is stopped.
     */
    val secondIntegerLiveData by lazy { MutableLiveData<Int>() }

    /**
     * Receives a message re-read from storage after its expansion was updated, so the row can
     * redraw with the new keys.
     */
    val messageFactoryLiveData by lazy { MutableLiveData<Message>() }

    val tipVisibleLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * Needs both the target id and the chat user; if either is missing, nothing is sent. Builds a
     * sender extra for the current user, with the friend as targetUserObj, and inserts a simulated
     * COLORFUL_SYSTEM_MESSAGE into the private conversation.
     */
    private fun sendTipMessage(bean: TplBean) {
        targetIdLiveData.value?.let {
            chatUserLiveData.value?.let { user ->
                val targetUserObj = TargetUserObj()
                targetUserObj.apply {
                    headPic = user.headPic
                    nickname = user.nickname
                    sex = user.sex
                    userId = user.userId
                    country = user.country
                }
                val extra = RoomUserChatExtra().apply {
                    userId = SessionUtils.userId
                    headPic = SessionUtils.headerPic
                    senderId = SessionUtils.userId
                    nickname = SessionUtils.nickName
                    sex = SessionUtils.sex
                    // Inside apply, userId is the extra's own field, set two lines above from the
                    // session, so this hashes the current user's id.
                    userAbcd = AppHelper.getMD5(userId.toString())
                    this.targetUserObj = targetUserObj
                }
                RongCloudManager.sendSimulateMessage(
                    it.toString(),
                    SessionUtils.userId.toString(),
                    extra,
                    Conversation.ConversationType.PRIVATE,
                    "COLORFUL_SYSTEM_MESSAGE", bean, false, 0L
                )
            }
        }
    }


    /**
     * Returns when basics are not loaded yet or when the server already supplied tipsInfo.
     * Otherwise it compares today's date with the per-target date in SPUtils. If the dates differ,
     * the user has sent at least one message in the list, and the last message has content,
     * today's date is saved for that target.
     */
    private fun showDailyTipIfNeeded() {

        val basic = conversationBasic ?: return
        if (basic.tipsInfo != null) {
            return
        }

        messageListLiveData.value?.let {
            targetIdLiveData.value?.let { id ->
                val tipsKey: String = GlobalUtils.getTipsKey(id.toString())

                val savedDay = SPUtils.getString(tipsKey, "")
                val currentDay: String = TimeUtils.getTimeShowDate()
                if (currentDay == savedDay) {
                    return
                } else {
                    var hasSentMsg = false
                    // Sets the flag if any message in the list is the user's own; the loop does
                    // not stop early.
                    for (message in it) {
                        val isOwnMessage = MessageUtils.isOwnMessage(message)
                        if (isOwnMessage) {
                            hasSentMsg = true
                        }
                    }
                    if (!hasSentMsg) {
                        return
                    }
                    // getOrNull covers an empty list, where the index is -1 and the result is
                    // null.
                    val lastMessage = it.getOrNull(it.size - 1)
                    lastMessage?.content?.let {
                        SPUtils.commitString(tipsKey, currentDay)
                    }
                }

            }
        }

    }


    /**
     * Decides between downloading and playing. A missing or empty localPath always downloads. A
     * local file of zero length clears localPath first. For received messages, a path whose file
     * does not exist also triggers a download. For sent messages, only a null path does.
     */
    private fun prepareVoicePlayback(
        message: HQVoiceMessage,
        target: Message
    ) {
        var shouldDownload = message.localPath == null || TextUtils.isEmpty(
            message.localPath.toString()
        )
        if (!shouldDownload) {
            val uri = message.localPath
            if (FileUtils.uriStartWithFile(uri)) {
                val filePath = uri.toString().substring("file://".length)
                val file = File(filePath)
                if (file.exists() && file.length() == 0L) {
                    message.localPath = null
                }
            }
            if (target.messageDirection == Message.MessageDirection.RECEIVE) {
                shouldDownload = (message.localPath == null
                        || TextUtils.isEmpty(message.localPath.toString())
                        || !FileUtils.isFileExistsWithUri(
                    CommonInit.getInstance().context,
                    message.localPath
                ))
            } else {
                shouldDownload = message.localPath == null
            }
        }
        if (shouldDownload) {
            downloadVoice(target)
        } else {
            playVoice(target)
        }
    }

    /**
     * HQVoiceMessage plays from localPath and VoiceMessage from uri; any other content gives a
     * null uri and nothing plays.
     */
    private fun playVoice(b: Message) {
        val uri = when (val content = b.content) {
            is HQVoiceMessage -> content.localPath
            is VoiceMessage -> content.uri
            else -> null
        }
        uri?.let {
            AudioPlayManagerRong.getInstance().startPlay(
                CommonInit.getInstance().context,
                it,
                object : IAudioPlayListener {
                    override fun onStart(uri: Uri) {
                        // Marks the message as listened when playback starts and saves that status
                        // through the RongIM client.
                        b.receivedStatus.setListened()
                        RongIMClient.getInstance().setMessageReceivedStatus(
                            b.messageId, b.receivedStatus, null
                        )

                    }

                    override fun onComplete(uri: Uri) {
                        // postValue is used because the playback listener is not bound to the main
                        // thread.
                        firstIntegerLiveData.postValue(b.messageId)
                    }

                    override fun onStop(uri: Uri) {
                        secondIntegerLiveData.postValue(b.messageId)
                    }
                })
        }
    }

    /**
     * Writes the key-value map into the message's expansion, keyed by its uId. On success it
     * reloads the message by local id so messageFactoryLiveData carries the new expansion; errors
     * are only logged.
     */
    private fun updateExpansion(
        map: HashMap<String, String>, b: Message
    ) {
        RongIMClient.getInstance().updateMessageExpansion(map, b.uId,
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    loadMessageById(b.messageId)
                }

                override fun onError(error: RongIMClient.ErrorCode) {
                    logger("updateMessageExpansion error = $error")
                }
            })
    }

    /**
     * Runs RequestCheckPicCoroutine on viewModelScope, so the work is cancelled when the view
     * model is cleared.
     */
    private fun handleMediaUpload(
        uploader: IRongCallback.MediaMessageUploader,
        message: Message,
        uri: String
    ) {
        viewModelScope.launch {
            RequestCheckPicCoroutine(
                this@PrivateConversationViewModel,
                message,
                uri,
                uploader
            ).run()
        }
    }

    /**
     * Same as handleMediaUpload, but runs RequestCheckVoiceCoroutine.
     */
    private fun handleVoiceUpload(
        uploader: IRongCallback.MediaMessageUploader,
        message: Message,
        uri: String
    ) {
        viewModelScope.launch {
            RequestCheckVoiceCoroutine(
                this@PrivateConversationViewModel,
                message,
                uri,
                uploader
            ).run()
        }
    }

    /**
     * Disposes the pending draft subscription only for a non-empty value and only if it is still
     * active.
     */
    private fun cancelDraft(value: String) {
        if (value.isNotEmpty()) {
            draftDisposable?.let {
                if (!it.isDisposed) {
                    draftDisposable?.dispose()
                }
            }
        }
    }

    /**
     * Takes the first entry of the template's textStyles JSON as the style. showType, textTouch,
     * textParams and textTpl are always stored as JSON strings. Style keys are added only when a
     * style parsed, and presentCoins only when value is non-empty. The map then becomes the
     * message expansion.
     */
    fun sendStyledTip(bean: TplBean, message: Message, value: String? = null) {

        var styleParam: StyleParam? = null

        try {
            styleParam =
                (JsonUtil.deserializeAsObjectList(
                    bean?.textStyles ?: "",
                    StyleParam::class.java
                ) as List<StyleParam>?)?.get(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val map = hashMapOf<String, String>()
        map["showType"] = JsonUtil.serializeAsString(bean.showType)
        map["textTouch"] = JsonUtil.serializeAsString(bean.textTouch)
        map["textParams"] = JsonUtil.serializeAsString(bean.textParams)
        map["textTpl"] = JsonUtil.serializeAsString(bean.textTpl)

        styleParam?.let {
            map["styleType"] = it.styleType
            map["color"] = it.color ?: ""
            map["preffix"] = it.preffix
            map["bgColor"] = it.bgColor
            map["radius"] = it.radius.toString()
            map["fontWeight"] = it.fontWeight
            map["underLineColor"] = it.underLineColor ?: ""
            map["fontSize"] = it.fontSize
            map["el"] = it.el
            map["source"] = it.source
            map["styleType"] = it.styleType
        }

        if (!value.isNullOrEmpty()) {
            map["presentCoins"] = value
        }

        updateExpansion(map, message)
    }

    /**
     * Downloads the media for b and plays b once the download succeeds; progress, errors and
     * cancellation are only logged.
     */
    private fun downloadVoice(b: Message) {
        RongIMClient.getInstance().downloadMediaMessage(
            b, object : IRongCallback.IDownloadMediaMessageCallback {
                override fun onSuccess(message: Message) {
                    logger("下载音效 onSuccess")
                    playVoice(b)
                }

                override fun onProgress(message: Message, progress: Int) {
                    logger("下载音效 onProgress progress = $progress")
                }

                override fun onError(message: Message, code: RongIMClient.ErrorCode) {
                    logger("下载音效 onError code = $code")
                }

                override fun onCanceled(message: Message) {
                    logger("下载音效 onCanceled")
                }
            })
    }

    /**
     * A ResponseError with busiCode 1001 publishes the number from busiMessage, and, unless
     * tipsSent is true, inserts a local recharge tip whose touch action is "Recharge". Other
     * ResponseError codes do nothing here. Any other throwable shows the network-unavailable
     * toast.
     */
    fun handleSendError(e: Throwable) {
        when (e) {
            is ResponseError -> {
                when (e.busiCode) {
                    1001 -> {
                        newLongLiveData.value = e.busiMessage.toLongOrNull() ?: 0L
                        if (!tipsSent) {
                            val params = HashMap<String, String>()
                            // The key is the literal text ${touchText}; the same placeholder is
                            // the el of the style entry and appears in textTpl, which ties the
                            // styled span and its touch action together.
                            params["\${touchText}"] = "去充值"
                            sendTipMessage(
                                TplBean().apply {
                                    textParams = params
                                    textStyles = "[{\"styleType\":\"basic\",\"color\":\"#4A5B9C\",\"el\":\"\${touchText}\"}]"
                                    textTouch = "Recharge"
                                    textTpl =
                                        "免费消息数已用完，对方设置2金币/条消息。\n\${touchText} 继续聊天。"
                                }
                            )
                        }
                    }
                }
            }
            else -> {
                ToastUtils.show(R.string.network_un_enable)
            }
        }
    }

    /**
     * Resets id, status and time so the message is handed over as a fresh send. In the callback,
     * success goes to handleNewMessage. Otherwise sentStatus decides the branch: SENDING starts
     * the checked upload, FAILED publishes the message, and SENT publishes it and writes any
     * pending tip or coins expansion. Both FAILED and SENT reset tipsBean and presentCoins.
     */
    fun sendImageMessage(imageMessage: Message) {
        imageMessage.messageId = 0
        imageMessage.sentStatus = Message.SentStatus.SENDING
        imageMessage.sentTime = System.currentTimeMillis()
        RongCloudManager.sendMediaMessage(
            imageMessage
        ) { message, uploader, uri, isSuccess ->

            if (isSuccess == true && message != null) {
                handleNewMessage(message)
            } else if (message != null) {
                when (message.sentStatus) {
                    Message.SentStatus.SENDING -> {
                        try {
                            handleMediaUpload(uploader, message, uri.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    Message.SentStatus.FAILED -> {
                        messageLiveData.postValue(message)
                        tipsBean = null
                        presentCoins = ""
                    }

                    Message.SentStatus.SENT -> {
                        messageLiveData.postValue(message)

                        tipsBean?.let {
                            sendStyledTip(it, message, presentCoins)
                        }
                        // With a tip, sendStyledTip already carries presentCoins, so a coins-only
                        // expansion is written only when there is no tip.
                        if (tipsBean == null && presentCoins.isNotEmpty()) {
                            val map = hashMapOf<String, String>()
                            map["presentCoins"] = presentCoins
                            updateExpansion(map, message)
                        }
                        // Cleared so the next message does not inherit this message's tip or
                        // coins.
                        tipsBean = null
                        presentCoins = ""
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Holds either the single expression-animation message from handleNewMessage or the latest
     * non-first history page from loadHistory; the setter is private, but the list is cleared and
     * refilled in place.
     */
    var expressionMessages: MutableList<Message> = ArrayList()
        private set

    /**
     * Works like sendImageMessage, except sentTime is left unchanged, the upload goes through
     * handleVoiceUpload, and SENT also clears the voice tip by posting "".
     */
    fun sendVoiceMessage(voiceMessage: Message) {
        voiceMessage.messageId = 0
        voiceMessage.sentStatus = Message.SentStatus.SENDING

        RongCloudManager.sendVoiceMessage(
            voiceMessage
        ) { message, uploader, uri, isSuccess ->
            if (isSuccess == true && message != null) {
                handleNewMessage(message)
            } else if (message != null) {
                when (message.sentStatus) {
                    Message.SentStatus.SENDING -> {
                        try {
                            handleVoiceUpload(uploader, message, uri.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    Message.SentStatus.FAILED -> {
                        // Marks the caller's voiceMessage as FAILED in addition to publishing the
                        // callback's message.
                        voiceMessage.apply {
                            sentStatus = Message.SentStatus.FAILED
                        }
                        messageLiveData.postValue(message)
                        tipsBean = null
                        presentCoins = ""
                    }

                    Message.SentStatus.SENT -> {
                        messageLiveData.postValue(message)
                        voiceTipLiveData.postValue("")
                        tipsBean?.let {
                            sendStyledTip(it, message, presentCoins)
                        }
                        if (tipsBean == null && presentCoins.isNotEmpty()) {
                            val map = hashMapOf<String, String>()
                            map["presentCoins"] = presentCoins
                            updateExpansion(map, message)
                        }
                        tipsBean = null
                        presentCoins = ""
                    }

                    else -> {
                    }
                }
            }
        }
    }

    var errorMessage = ""

    /**
     * Set by loadChatBasic; while it is null, showDailyTipIfNeeded returns at once.
     */
    private var conversationBasic: ConversationBasicBean? = null

    var lastInput = ""

    /**
     * Set from the server reply of a dice or finger send and used by the SENT branch of a media
     * send.
     */
    var presentCoins = ""

    var draftText = ""
        private set

    /**
     * Reads and removes the saved draft in one step, so a draft is restored only once; a missing
     * draft gives "". The key is built from the target id, so call this after targetIdData is set.
     */
    fun consumeDraft(): String {

        val key = GlobalUtils.getDraftKey(targetIdLiveData.value.toString(), true)
        val saved: String = SPUtils.getString(key, "")
        SPUtils.remove(key)
        draftText = saved
        return saved
    }


    /**
     * Loads 20 messages per call. The default startIndex of -1 starts from the newest end. With
     * notify set, it also signals that history loaded and picks the voice tip.
     */
    fun loadHistory(startIndex: Int = -1, notify: Boolean = false) {
        val value = targetIdLiveData.value ?: return
        RongIMClient.getInstance().getHistoryMessages(
            Conversation.ConversationType.PRIVATE,
            value.toString(), startIndex, 20, object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>?) {
                    val list = mutableListOf<Message>()
                    messages?.let {
                        list.addAll(it)
                    }
                    // The page is reversed from the order the client returns it in before use.
                    list.reverse()

                    // For example, 20 returned gives false, 7 gives true, and a null list counts
                    // as 0, which gives true.
                    noMoreHistory = (messages?.size ?: 0) < 20

                    // Later pages replace expressionMessages and signal with false. An empty later
                    // page only clears expressionMessages and posts nothing.
                    messageListLiveData.value?.let {
                        expressionMessages.clear()
                        if (list.isNotEmpty()) {
                            expressionMessages.addAll(list)
                            expressionAnimLiveData.postValue(false)
                        }
                    } ?: let {
                        messageListLiveData.value = list
                        showDailyTipIfNeeded()
                    }

                    if (notify) {
                        historyLoadedLiveData.postValue(true)

                        // Any message that is not a locally simulated CustomSimulateMessage counts
                        // as a real message.
                        var hasRealMessage = false
                        for (message in list) {
                            if (message.content !is CustomSimulateMessage) {
                                hasRealMessage = true
                            }
                        }

                        // "firstVoice" is posted only when this page holds the whole history, none
                        // of it is a real message and the current user's sex is "Female"; every
                        // other case posts "".
                        if (noMoreHistory && !hasRealMessage && SessionUtils.sex == "Female") {
                            voiceTipLiveData.postValue("firstVoice")
                        } else {
                            voiceTipLiveData.postValue("")
                        }
                    }
                }

                override fun onError(error: RongIMClient.ErrorCode) {
                }

            })
    }

    /**
     * Loads a stored message by its local id and posts it; errors are ignored.
     */
    fun loadMessageById(i: Int) {
        RongIMClient.getInstance().getMessage(i, object : RongIMClient.ResultCallback<Message>() {
            override fun onSuccess(message: Message) {
                messageFactoryLiveData.postValue(message)
            }

            override fun onError(code: RongIMClient.ErrorCode) {}

        })
    }

    /**
     * The lock is taken before the content check. A message whose content is not a TextMessage
     * returns without launching SendTextTask.
     */
    fun handleTextMessage(msg: Message) {
        if (messageLocked)
            return
        else
            messageLocked = true

        val messageId = msg.messageId
        val textContent = msg.content as? TextMessage ?: return

        viewModelScope.launch {
            SendTextTask(this@PrivateConversationViewModel, messageId, textContent, msg).run()
        }
    }

    /**
     * Only HQVoiceMessage content is handled. Any playing audio is stopped first; if it was this
     * message's file, the tap acts as a stop, and otherwise this message is prepared and played.
     */
    fun handleVoiceMessage(msg: Message) {
        val content = msg.content

        when (content) {
            is HQVoiceMessage -> {
                if (AudioPlayManagerRong.getInstance().isPlaying) {
                    val playingUri = AudioPlayManagerRong.getInstance().playingUri
                    AudioPlayManagerRong.getInstance().stopPlay()
                    if (playingUri == content.localPath) {
                        return
                    }
                }

                prepareVoicePlayback(content, msg)
            }
        }
    }

    /**
     * Queues the parameters and then posts an AnimatorEvent, so a receiver of the event finds the
     * new entry in specialParams.
     */
    fun addSpecialAnimation(value: SpecialParams) {
        logger("Animation 播放礼物动画1")
        specialParams.add(value)
        EventBus.getDefault().post(AnimatorEvent())
    }

    /**
     * An expression-animation CustomMessage replaces expressionMessages with itself and signals
     * true. Every other message goes to newMessageLiveData. Both cases then send a read receipt.
     */
    fun handleNewMessage(message: Message) {
        val messageContent = message.content
        if (messageContent is CustomMessage && messageContent.type == "Expression_Animation") {
            expressionMessages.clear()
            expressionMessages.add(message)
            expressionAnimLiveData.postValue(true)
        } else {
            newMessageLiveData.postValue(message)
        }
        sendReadReceipt(message)
    }

    /**
     * nextInt(3)+1 gives 1 to 3, mapping to "paper", "rock" and "scissors"; nextInt(6)+1 gives "1"
     * to "6". Other names return "".
     */
    fun randomMoraOrDice(name: String): String {
        when (name) {
            "[Mora]" -> {
                return when (Random().nextInt(3) + 1) {
                    1 -> "paper"
                    2 -> "rock"
                    else -> "scissors"
                }
            }

            "[Dice]" -> {
                return (Random().nextInt(6) + 1).toString()
            }

            else -> return ""
        }
    }

    /**
     * Disposes the RxJava subscriptions; coroutines on viewModelScope are cancelled by the
     * framework.
     */
    override fun onCleared() {
        super.onCleared()
        chatDisposable?.dispose()
        otherDisposable?.dispose()
    }

    /**
     * Ignores ids of zero or below. On success it stores the basics, resets the user info with the
     * server's userType, publishes user, bag, basics and extra, saves the balance, sends any
     * server tip, runs the daily-tip check and then loads the intimacy data. On failure it resets
     * the user info with the session's userType and keeps the message of a ResponseError.
     */
    fun loadChatBasic(targetUserId: Long) {
        logger("Private targetUserID = $targetUserId")

        if (targetUserId <= 0L) {
            return
        }

        viewModelScope.launch {
            request({
                val bean = socialServiceLazy.chatBasic(FriendIdForm(targetUserId))
                    .dataConvert() as ConversationBasicBean
                // Stored before showDailyTipIfNeeded runs further down, so that check can see the
                // basics.
                conversationBasic = bean
                val user = bean.user

                // 1v1初始化时存入
                val chatExtra = RoomUserChatExtra().apply {
                    headPic = SessionUtils.headerPic
                    senderId = SessionUtils.userId
                    nickname = SessionUtils.nickName
                    sex = SessionUtils.sex
                    this.userType = user.userType
                }

                RongCloudManager.resetUserInfoData(chatExtra)
                val friendUser = bean.friendUser
                val target = TargetUserObj().apply {
                    headPic = friendUser.headPic
                    nickname = friendUser.nickname
                    sex = friendUser.sex
                    userId = friendUser.userId
                    userType = friendUser.userType
                    country = friendUser.country
                }
                chatExtra.targetUserObj = target
                // viewModelScope runs on the main dispatcher, so setting value directly is allowed
                // here.
                userExtraData.value = chatExtra

                chatUserLiveData.value = bean.friendUser
                bagChangeTag.value = bean.bagChange
                conversationBasicLiveData.value = bean
                translateStatus = bean.translateStatus

                BalanceUtils.saveBalance(bean.beans)

                // 提示
                bean.tipsInfo?.let {
                    sendTipMessage(it)
                }

                // Switches to the IO dispatcher only to log, then returns to the main dispatcher.
                withContext(Dispatchers.IO) {
                    logger("chatBasic")
                }
                showDailyTipIfNeeded()
                intimateLiveData.value = socialServiceLazy.intimate(FriendIdForm(targetUserId)).dataConvert()
            }, {
                val chatExtra = RoomUserChatExtra().apply {
                    headPic = SessionUtils.headerPic
                    senderId = SessionUtils.userId
                    nickname = SessionUtils.nickName
                    sex = SessionUtils.sex
                    userType = SessionUtils.userType
                }

                RongCloudManager.resetUserInfoData(chatExtra)

                if (it is ResponseError) {
                    errorMessage = it.message ?: ""
                }
            })
        }
    }

    /**
     * Fetches the conversation and clears unread status only when its count is above 0. After a
     * confirmed clear, it looks up the local chat user on the IO dispatcher. If none is found, it
     * reads user info from the latest message, then posts an EventMessageBean for the target.
     * Client errors are ignored, and exceptions, such as a non-numeric targetId in toLong, are
     * caught.
     */
    fun clearUnreadCount(targetId: String) {
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE
            , targetId, object : RongIMClient.ResultCallback<Conversation>() {
                override fun onSuccess(conversation: Conversation?) {
                    conversation?.let { conversation ->
                        if (conversation.unreadMessageCount > 0) {
                            RongIMClient.getInstance().clearMessagesUnreadStatus(
                                Conversation.ConversationType.PRIVATE
                                , targetId, object : RongIMClient.ResultCallback<Boolean>() {
                                    override fun onSuccess(success: Boolean?) {
                                        if (success == true) {
                                            viewModelScope.launch {
                                                withContext(Dispatchers.IO) {
                                                    try {
                                                        val user =
                                                            HuanQueDatabase.getInstance().chatUserDao()
                                                                .querySingleUser(
                                                                    targetId.toLong()
                                                                )
                                                        // 本地数据
                                                        if (user == null) {
                                                            val latestMessage = conversation.latestMessage
                                                                ?: return@withContext
                                                            GlobalUtils.getUserInfoFromMessage(
                                                                latestMessage
                                                            )
                                                        }
                                                        EventBus.getDefault().post(
                                                            EventMessageBean(
                                                                targetId, false, true
                                                            )
                                                        )
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    override fun onError(code: RongIMClient.ErrorCode?) {
                                    }
                                })
                        }
                    }
                }

                override fun onError(code: RongIMClient.ErrorCode?) {
                }
            })
    }

    /**
     * Uses the same key as consumeDraft, so the next consumeDraft returns this content.
     */
    fun saveDraft(content: String) {
        SPUtils.commitString(
            GlobalUtils.getDraftKey(
                targetIdLiveData.value.toString(), true
            ), content
        )
    }

    /**
     * Deletes by local message id with no callback, so the result is not reported.
     */
    fun deleteMessage(i: Int) {
        RongIMClient.getInstance().deleteMessages(intArrayOf(i), null)
    }

    /**
     * Launches SendDiceTask on viewModelScope.
     */
    fun sendDice(l1: Long, content: String, localMsg: Message) {
        viewModelScope.launch {
            SendDiceTask(this@PrivateConversationViewModel, l1, content, localMsg).run()
        }
    }

    /**
     * Launches SendFingerTask on viewModelScope.
     */
    fun sendWithRandomCoins(
        l1: Long, content: String, localMsg: Message
    ) {
        viewModelScope.launch {
            SendFingerTask(this@PrivateConversationViewModel, l1, content, localMsg).run()
        }
    }

    /**
     * Writes a received status built from the flag 1 for the message, and posts an
     * EventMessageBean only for messages sent by someone else; a null targetId becomes "".
     */
    fun sendReadReceipt(message: Message) {
        RongIMClient.getInstance().setMessageReceivedStatus(
            message.messageId, Message.ReceivedStatus(1), null
        )
        if (message.senderUserId != SessionUtils.userId.toString()) {
            EventBus.getDefault().post(
                EventMessageBean(
                    message.targetId ?: "", false
                )
            )
        }
    }

    /**
     * Records why the send failed under MSG_FAIL_TYPE in the message extra, "RONG_CLOUD" or "WEB"
     * in the send paths here. It then publishes the message with value, so it must be called on
     * the main thread.
     */
    fun markSendFailed(msg: Message, type: String) {
        msg.sentStatus = Message.SentStatus.FAILED
        val changed = GlobalUtils.addExtra(msg.extra, "MSG_FAIL_TYPE", type)
        msg.apply {
            extra = JsonUtil.serializeAsString(changed)
            messageLiveData.value = this
        }
    }


    /**
     * Launches SendMessageTask with the given type and optional local message.
     */
    fun sendCustomMessage(l1: Long, content: String, targetUser: TargetUserObj, type: String = "",
        localMsg: Message? = null
    ) {
        viewModelScope.launch {
            SendMessageTask(this@PrivateConversationViewModel, l1, content, localMsg, type, targetUser).run()
        }
    }

    /**
     * Runs UnStarFollowCoroutine through its invoke operator.
     */
    fun unStarFollow(l1: Long) {
        viewModelScope.launch {
            UnStarFollowCoroutine(this@PrivateConversationViewModel, l1)()
        }
    }

    /**
     * Set to 1 by msgTranslate when translation fails with busiCode 1001.
     */
    val insufficientBalanceLiveData: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    private val reportMsgSuccessLiveData: MutableLiveData<Message> by lazy { MutableLiveData<Message>() }
    private val chatStateLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Backing LiveData for targetIdLiveData.
     */
    val targetIdData: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    private val expChangeLiveData: MutableLiveData<UserExpChangeEvent> by lazy { MutableLiveData<UserExpChangeEvent>() }
    private val barToastLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    private val roomUserExtraLiveData: MutableLiveData<RoomUserChatExtra> by lazy { MutableLiveData<RoomUserChatExtra>() }
    private val userService: UserService by lazy { Requests.create(UserService::class.java) }
    val socialService: SocialService by lazy { Requests.create(SocialService::class.java) }
    private val programListLiveData: MutableLiveData<List<SingleProgramInConversation>> by lazy { MutableLiveData<List<SingleProgramInConversation>>() }
    private val giftNumLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    private val selectedProgramLiveData: MutableLiveData<PropBean> by lazy { MutableLiveData<PropBean>() }
    private val selectedGiftNumLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    /**
     * Returns silently when no target id is set. Otherwise it requests a translation, attaches the
     * source message to the result so the observer knows which row it belongs to, saves the new
     * balance and sends any tip. A 1001 error flags insufficient balance. The third lambda given
     * to request clears the loading flag.
     */
    fun msgTranslate(
        type: Int,
        textMsg: TextMessage,
        textMessage: Message
    ) {
        viewModelScope.launch {
            request({
                val targetId = targetIdData.value ?: return@request

                val translateForm = TranslateForm(
                    type,
                    targetId,
                    textMsg.content
                )
                val resp = socialService.chatTranslate(translateForm)
                val bean = resp.dataConvert<TranslateBean>()
                bean.msg = textMessage
                translateLiveData.value = bean
                //刷新余额
                BalanceUtils.saveBalance(bean.beans)
                //解析弹窗数据，弹窗提示
                bean.tipsInfo?.let { tipsInfo ->
                    sendTipMessage(tipsInfo)
                }

            }, {
                if(it is ResponseError){
                    if(it.busiCode == 1001){
                        insufficientBalanceLiveData.value = 1
                    }
                }
            },{
                setLoading(false)
            })
        }
    }

    private val sendingLiveData by lazy { MutableLiveData<Boolean>() }
    val receivedCashLiveData = MutableLiveData<String>()
    /**
     * Sends a dice message in two steps. The server call comes first and carries selfId; it
     * returns fee, presentCoins and receivedCash, which are stored and written into the message
     * extras. Then the message goes out through RongCloudManager. A server error marks the message
     * failed with type "WEB"; a client failure marks it "RONG_CLOUD".
     */
    internal fun requestSendDice(chatBuddyId: Long, content: String ,message:Message){
      viewModelScope.launch {
      request(
          {
              val sendMsgForm = SendMsgForm(chatBuddyId, content, selfId)
              // 发送骰子
              val sendMessageResp: SendMsgBean =
                  socialService.sendDice(sendMsgForm).dataConvert()
              setSending(false)
              BalanceUtils.saveBalance(sendMessageResp.beans)

              //送出的礼物币
              presentCoins = sendMessageResp.presentCoins
              //收到的礼物币提现
              receivedCashLiveData.value = sendMessageResp.receivedCash
              applyReceivedCash(sendMessageResp.receivedCash)

              //修改聊天内容的消费彩豆数
              try {
                  val extra = JsonUtil.deserializeAsObject(
                      (message.content as? CustomMessage)?.extra ?: "",
                      RoomUserChatExtra::class.java
                  )
                  extra.targetUserObj?.fee = sendMessageResp.consumeBeans
                  extra.targetUserObj?.presentCoins=sendMessageResp.presentCoins
                  (message.content as? CustomMessage)?.extra =
                      JsonUtil.serializeAsString(extra)
                  //修改内容收到的礼物提现显示
                  val receivedCash = sendMessageResp.receivedCash
                  message.extra = JsonUtil.serializeAsString(GlobalUtils.addExtra(message.extra, "receivedCash", receivedCash))

              } catch (e: Exception) {
                  e.printStackTrace()
              }

              RongCloudManager.sendCustomMessage(
                  message,
                  false
              ) { success, result ->
                  when {
                      !success -> {
                          // Takes the id from the result so the failed row matches the stored
                          // message.
                          message.messageId = result.messageId
                          markSendFailed(message, "RONG_CLOUD")
                      }
                      else -> {
                          //消息显示状态
                          message.sentStatus = result.sentStatus
                          messageLiveData.value = message
                      }
                  }
              }
          },{
              handleSendError(it)
              markSendFailed(message,"WEB")
              setSending(false)
          }
      )
      }
    }
    /**
     * Same two-step flow as requestSendDice, but the server call is sendFinger.
     */
    internal fun requestSendFinger(chatBuddyId:Long, content:String, message:Message){
        viewModelScope.launch {
        request(
            {
                val sendMsgForm = SendMsgForm(chatBuddyId, content, selfId)

                // 发送
                val sendMessageResp: SendMsgBean =
                    socialService.sendFinger( sendMsgForm).dataConvert()
                setSending(false)

                BalanceUtils.saveBalance(sendMessageResp.beans)
                //送出的礼物币
                presentCoins = sendMessageResp.presentCoins
                //收到的礼物币提现
                receivedCashLiveData.value = sendMessageResp.receivedCash
                applyReceivedCash(sendMessageResp.receivedCash)

                //修改聊天内容的消费彩豆数
                try {
                    val extra = JsonUtil.deserializeAsObject(
                        (message.content as? CustomMessage)?.extra ?: "",
                        RoomUserChatExtra::class.java
                    )
                    extra.targetUserObj?.fee = sendMessageResp.consumeBeans
                    extra.targetUserObj?.presentCoins=sendMessageResp.presentCoins
                    (message.content as? CustomMessage)?.extra =
                        JsonUtil.serializeAsString(extra)
                    //修改内容收到的礼物提现显示
                    val receivedCash = sendMessageResp.receivedCash
                    message.extra = JsonUtil.serializeAsString(GlobalUtils.addExtra(message.extra, "receivedCash", receivedCash))

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                RongCloudManager.sendCustomMessage(
                    message,
                    false
                ) { success, result ->
                    when {
                        !success -> {
                            message.messageId = result.messageId
                            markSendFailed(message, "RONG_CLOUD")
                        }
                        else -> {
                            //消息显示状态
                            message.sentStatus = result.sentStatus
                            messageLiveData.value = message
                        }
                    }
                }
            },{
                handleSendError(it)
                markSendFailed(message,"WEB")
                setSending(false)
            }
        )
        }


    }


    /**
     * Publishes the sending flag with value, so it must be called on the main thread.
     */
    fun setSending(sendingValue:Boolean){
        sendingLiveData.value=sendingValue
    }

    /**
     * Saves the friendUser of the given basics to the local database with meetStatus cleared, then
     * posts a UserInfoChangeResult for that user to the shared userInfoStatusChange LiveData.
     */
    class UpdateFriendUserBlock(private val chatUserId: ConversationBasicBean){
        suspend fun run( ){
            val conversation = chatUserId.friendUser
            conversation.meetStatus = ""
            HuanQueDatabase.instance.chatUserDao().querySingleUser(conversation.userId)

            HuanQueDatabase.instance.chatUserDao().insert(conversation)

            val evtData = UserInfoChangeResult(conversation.userId)
            // Uses postValue because this suspend function may run off the main thread.
            KacoViewModelManager.kacoViewModel.userInfoStatusChange.postValue(evtData.convertRtData())
        }
    }

    // ---- members the chat screen and the greeting screen call ----

    /** 计费的缘分 id，随发送请求带给服务端；这个页面没有，为 null */
    var selfId: String? = null

    /** 最近一次发送后对方收到的礼物币提现 */
    var receivedCash = ""

    fun applyReceivedCash(receivedCash: String) {
        this.receivedCash = receivedCash
    }

    /**
     * Sets the value directly, so it must be called on the main thread.
     */
    fun setLoading(loading: Boolean) {
        loadingLiveData.value = loading
    }

    /** 打开页面时要执行的动作："CALL_PHONE"、"OPEN_GIFT" 或 "" */
    private var operation = ""

    fun updateOperation(operation: String) {
        this.operation = operation
    }

    fun currentOperation(): String = operation

    /** 是否从别的页面（如通话）进来的 */
    private var fromFlag = false

    fun updateFromFlag(from: Boolean) {
        fromFlag = from
    }

    /** 未读数查询事件的参数：从通话等页面进来时为 true */
    fun unreadCountTarget(): Boolean = fromFlag

    /** 翻译卡张数 */
    val translateCardData by lazy { MutableLiveData<Long>() }

    /** 每条消息的价格（金币） */
    val messageFeeData by lazy { MutableLiveData<Long>() }

    /**
     * Returns the same LiveData as messageFeeData.
     */
    fun getChatFee(): MutableLiveData<Long> = messageFeeData

    /** 打招呼发送的消息免费 */
    private var greetFree = false

    fun setGreet(free: Boolean) {
        greetFree = free
    }

    val unStarFollowResult by lazy { MutableLiveData<Boolean>() }

    /** 取消特别关注后，当前聊天对象不再是特别关注 */
    fun removeFollow(friendId: Long) {
        chatUserLiveData.value?.let {
            if (it.userId == friendId) it.starFollow = false
        }
        conversationBasicLiveData.value?.friendUser?.let {
            if (it.userId == friendId) it.starFollow = false
        }
    }

    /** 本地刚创建、正在发送的消息先显示在列表里 */
    fun addSendingMessage(message: Message) {
        // Uses value, so it must be called on the main thread, unlike addMessage.
        newMessageLiveData.value = message
    }

    /** 打招呼页在后台线程里调用，所以用 postValue */
    fun addMessage(message: Message) {
        newMessageLiveData.postValue(message)
    }

    /** 文本消息：先经服务端计费，再通过融云发送 */
    fun sendTextMessage(targetId: Long, content: String, targetUser: TargetUserObj, message: Message? = null) {
        // Sends through sendCustomMessage with an empty type.
        sendCustomMessage(targetId, content, targetUser, "", message)
    }

    /** 收到的文本消息的翻译 */
    fun translateMessage(message: Message) {
        // Ignores messages whose content is not a TextMessage.
        val content = message.content as? TextMessage ?: return
        msgTranslate(TRANSLATE_TYPE_MESSAGE, content, message)
    }

    /**
     * Backs balanceLiveData.
     */
    private fun getBalance(): LiveData<Long> = BalanceUtils.balance

    companion object {
        /** TranslateForm.type of a chat message */
        const val TRANSLATE_TYPE_MESSAGE = 1
    }
}
