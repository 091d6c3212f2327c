/*
 * Drives one call at a time through string states in currentVoiceState. Three message processors
 * registered in init feed it (incoming call, call finished, balance reminder), and so do engine
 * callbacks received as an EventHandler. Call data lives in netCallBeanData and the fields set by
 * createVoiceData. The RxJava timers are kept as Disposables, and disposeTimers cancels the
 * per-call ones together. Two SharedPreferences flags record whether a call exists (CALL_ON_LINE)
 * and whether the user is talking (VOICE_ON_LINE). Engine callbacks act only while inCall() holds.
 * CallReplyService supplies the refuse and reject-match requests.
 */
package com.galravan.kaco.common.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.R
import com.galravan.kaco.common.agora.AgoraManager
import com.galravan.kaco.common.agora.checkFrame.UploadFrameManager
import com.galravan.kaco.common.agora.handler.EventHandler
import com.galravan.kaco.common.basic.VoidResult
import com.galravan.kaco.common.bean.ChatUser
import com.galravan.kaco.common.bean.beans.AgoraVideoInfo
import com.galravan.kaco.common.bean.beans.NetCallBalanceRemindBean
import com.galravan.kaco.common.bean.beans.NetCallBean
import com.galravan.kaco.common.bean.beans.NetCallHangUpBean
import com.galravan.kaco.common.bean.beans.NetCallReceiveBean
import com.galravan.kaco.common.bean.beans.RoomUserChatExtra
import com.galravan.kaco.common.bean.beans.TargetUserObj
import com.galravan.kaco.common.basic.Root
import com.galravan.kaco.common.bean.forms.NetcallIdForm
import com.galravan.kaco.common.bean.forms.RejectMatchForm
import com.galravan.kaco.common.bean.message.VoiceCommunicationSimulate
import com.galravan.kaco.common.commonviewmodel.BaseApplicationViewModel
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.manager.RongCloudManager
import com.galravan.kaco.common.manager.VoiceFloatingManager
import com.galravan.kaco.common.manager.VoiceManager
import com.galravan.kaco.common.message_dispatch.MessageProcessor
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.SocialService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.JsonUtil
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.SharedPreferencesUtils
import com.galravan.kaco.common.utils.TimeUtils
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.common.utils.ULog
import io.rong.imlib.model.Conversation
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import java.util.logging.Logger
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 1 对 1 语音/视频通话的状态机(全局一个，KacoViewModelManager 持有)。
 *
 * 主叫: createVoiceData("CALLING") 后进入 CALL_CALLING 并加入声网频道等待；对方进入频道即接通(CALL_ACCEPT)，
 * 等待超时(timer)则以 Timeout 取消。被叫: 收到来电 getVoiceCallInfo 查询通话信息并弹出来电框(CALL_WAIT_ACCEPT)，
 * acceptVoice 接通、refuseVoice 拒绝；通话中又来电则回复忙线。任一方挂断(hangUpVoice)或取消(cancelVoice)后
 * setVoiceFinish 离开频道并进入 CALL_CLOSE，通话结果作为一条模拟消息插入与对方的会话。
 */
class PhoneCallViewModel(application: Application) : BaseApplicationViewModel(application), EventHandler {

    val logger: Logger = ULog.getLogger(javaClass.name)

    val socialService: SocialService by lazy(PhoneCallViewModelSocialServiceFactory)

    /**
     * Built from the interface at the end of this file on first use.
     */
    private val callReplyService: CallReplyService by lazy { Requests.create(CallReplyService::class.java) }

    /**
     * CALL_CALLING(呼叫中) / CALL_WAIT_ACCEPT(来电待接) / CALL_ACCEPT(通话中) / CALL_CLOSE(已结束)
     */
    val currentVoiceState: MutableLiveData<String> by lazy(CurrentVoiceStateProvider)

    /**
     * 通话时长(秒)，接通后每秒加一
     */
    val duration: MutableLiveData<Long> by lazy(DurationProvider)

    /**
     * Data of the current call. joinChannel reads its token and channel, startFreeCardCountDown
     * reads its fee fields, and onJoinChannelSuccess compares its channelId.
     */
    val netCallBeanData: MutableLiveData<NetCallBean> by lazy { MutableLiveData<NetCallBean>() }

    /**
     * 通话对方
     */
    val targetUserBean: MutableLiveData<ChatUser> by lazy(PhoneCallViewModelTargetUserBeanFactory)

    /**
     * 对方的第一帧视频到了，页面据此显示对方画面
     */
    val remoteVideo: MutableLiveData<AgoraVideoInfo> by lazy(PhoneCallViewModelRemoteVideoFactory)

    /**
     * 能否切换免提(插着耳机时不能)
     */
    val handsFreeStateEnable: MutableLiveData<Boolean> by lazy(HandsFreeStateEnableFactory)

    /**
     * 体验卡的免费时长用完，页面刷新价格显示
     */
    val hideCardFlag: MutableLiveData<Boolean> by lazy(HideCardFlagFactory)

    /**
     * 接通后为 true，提示文字不再按“呼叫中...”定宽
     */
    val updateDurationParamsFlag: MutableLiveData<Boolean> by lazy(PhoneCallViewModelUpdateDurationParamsFlagFactory)

    /**
     * 体验卡剩余的免费秒数
     */
    private val voiceCardDuration: MutableLiveData<Long> by lazy(PhoneCallViewModelVoiceCardDurationFactory)

    /**
     * 快速匹配来的通话余额不足
     */
    private val balanceNotEnoughFastMatchState: MutableLiveData<Boolean> by lazy(BalanceNotEnoughFastMatchStateProvider)

    /**
     * 余额不足提醒(剩余可通话秒数)
     */
    val notEnoughData: MutableLiveData<NetCallBalanceRemindBean> by lazy { MutableLiveData<NetCallBalanceRemindBean>() }

    /**
     * Finish events and repeat incoming notices are matched against this id. setVoiceFinish does
     * not reset it.
     */
    var callId: Long = 0
    var targetUserId: Long = 0

    /**
     * CALLING 主叫 / CALLED 被叫
     */
    var mType = ""

    /**
     * Voice / Video
     */
    var mCallType = ""

    /**
     * 挂断后是否去评价(主叫在通话页主动挂断时为 true)
     */
    var mNeedComment = false

    /**
     * 通话已结束、等待页面关闭
     */
    var waitingClose = false

    /**
     * 正在查询来电信息
     */
    var callInfoing = false

    /**
     * joinChannel turns the speakerphone on when this is true or when the call is a video call.
     */
    var handFree = false
    var quiet = false
    var switchCameraState = false

    /**
     * Set only when the engine confirms joining this call's channel, and null otherwise. inCall()
     * depends on it to filter engine events.
     */
    private var joinedChannel: String? = null
    private var waitDisposable: Disposable? = null
    private var durationDisposable: Disposable? = null
    private var voiceCardDisposable: Disposable? = null
    private var freeCardHideDisposable: Disposable? = null
    /**
     * disposeTimers cancels the four timers above but not this one, so a new call does not cut off
     * the finish-sound timer of the last one.
     */
    private var voiceFinishDisposable: Disposable? = null

    init {
        // Registered once for the life of the object, so engine events arrive even between calls
        // and are filtered by inCall().
        AgoraManager.mHandler.addHandler(this)
        // 来电通知
        MessageProcessor.registerEventProcessor(this, object : MessageProcessor.NetCallReceiveProcessor {
            override fun process(data: NetCallReceiveBean) {
                // A notice whose caller is this account is not an incoming call, so it is skipped.
                if (data.callUserId != SessionUtils.userId) {
                    getVoiceCallInfo(data.callId)
                }
            }
        })
        // 对方拒接或忙线时结束呼叫；通话中被对方挂断或余额用完时挂断(取回结算)
        MessageProcessor.registerEventProcessor(this, object : MessageProcessor.NetCallFinishProcessor {
            override fun process(data: VoiceCommunicationSimulate) {
                // Events for any other call id are dropped, so a late event for an earlier call
                // cannot end the current one.
                if (data.callId != callId) return
                // In CALL_CLOSE or with no state yet, the event does nothing. While CALL_CALLING,
                // a RECEIVE_BUSY event shows the on-line toast, records a RECEIVE_BUSY chat entry
                // and closes.
                when (currentVoiceState.value) {
                    "CALL_ACCEPT" -> hangUpVoice()
                    "CALL_WAIT_ACCEPT" -> setVoiceFinish()
                    "CALL_CALLING" -> {
                        ToastUtils.show(if (data.type == "RECEIVE_BUSY") R.string.str_call_on_line else R.string.str_call_cancel_bg_other)
                        sendSimulateMessage(VoiceCommunicationSimulate(data.type, mCallType))
                        setVoiceFinish()
                    }
                }
            }
        })
        MessageProcessor.registerEventProcessor(this, object : MessageProcessor.NetCallBalanceRemindProcessor {
            override fun process(data: NetCallBalanceRemindBean) = onBalanceRemind(data)
        })
    }

    /**
     * 新的一通电话: 记下通话信息和对方，进入呼叫中(主叫，同时加入频道等待对方)或来电待接(被叫)
     */
    fun createVoiceData(type: String, data: NetCallBean) {
        // Leftover timers are cancelled first, so a wait timeout or duration tick from a previous
        // call cannot act on this one.
        disposeTimers()
        mType = type
        mCallType = data.callType
        callId = data.callId
        // The other party is the receiver when this side calls and the caller otherwise. Any type
        // other than "CALLING" counts as the called side.
        val target = if (type == "CALLING") data.receiverInfo else data.callerInfo
        targetUserId = target.userId
        mNeedComment = false
        waitingClose = false
        handFree = false
        quiet = false
        switchCameraState = false
        joinedChannel = null
        // Set in both directions as soon as the call exists, so getVoiceCallInfo answers a second
        // incoming call with busy.
        commitCallOnline(true)
        netCallBeanData.update(data)
        targetUserBean.update(target)
        duration.update(0L)
        voiceCardDuration.update(0L)
        hideCardFlag.update(false)
        updateDurationParamsFlag.update(false)
        // Hands-free can be switched only when no earphone is connected.
        handsFreeStateEnable.update(!GlobalUtils.getEarphoneLinkStatus())
        // The engine is created only when none exists; otherwise the existing one is reused.
        if (AgoraManager.mRtcEngine == null) {
            AgoraManager.initAgora(getApplication())
        }
        // Only the exact call type "Video" selects the video profile.
        AgoraManager.setupProfile(mCallType == "Video")
        if (type == "CALLING") {
            // Only the caller sets VOICE_ON_LINE here; the called side sets it after accepting.
            SharedPreferencesUtils.commitBoolean("VOICE_ON_LINE", true)
            currentVoiceState.update("CALL_CALLING")
            // The wait timeout is not started here, so timer() must be called separately before a
            // Timeout cancel can happen.
            joinChannel()
        } else {
            currentVoiceState.update("CALL_WAIT_ACCEPT")
        }
    }

    /**
     * 加入本次通话的声网频道
     */
    fun joinChannel() {
        // Does nothing until createVoiceData has stored call data and the engine exists.
        val data = netCallBeanData.value ?: return
        val engine = AgoraManager.mRtcEngine ?: return
        val result = engine.joinChannel(data.token, data.channelId, null, SessionUtils.getUserId().toInt())
        logger.info("PhoneCall joinChannel ${data.channelId} result = $result")
        engine.setEnableSpeakerphone(handFree || mCallType == "Video")
    }

    /**
     * 主叫等待接听的计时: 超过 WAIT_SECONDS 还在呼叫中就以 Timeout 取消
     */
    fun timer() {
        waitDisposable?.dispose()
        // Fires once after WAIT_SECONDS. It cancels only if the state is still CALL_CALLING, so a
        // call that was answered or closed meanwhile is left alone.
        waitDisposable = Observable.timer(WAIT_SECONDS, TimeUnit.SECONDS)
            .subscribe({
                if (currentVoiceState.value == "CALL_CALLING") {
                    cancelVoice("Timeout")
                }
            }, PhoneCallViewModelTimerErrorConsumer)
    }

    /**
     * 被叫接听
     */
    fun acceptVoice() {
        // Only a call waiting to be answered can be accepted; any other state returns at once.
        if (currentVoiceState.value != "CALL_WAIT_ACCEPT") return
        // The state moves to CALL_ACCEPT and the timers start before the server request, so the
        // page shows the call as connected while the request runs.
        onCallAccepted()
        viewModelScope.launch {
            acceptVoiceRequest()
            // 接听后才算在通话中(不在这之前: 接听随后的 goToPhoneCall 见到它会拒绝打开通话页)
            if (currentVoiceState.value == "CALL_ACCEPT") {
                SharedPreferencesUtils.commitBoolean("VOICE_ON_LINE", true)
            }
        }
    }

    /**
     * 被叫拒接
     */
    fun refuseVoice() {
        if (currentVoiceState.value != "CALL_WAIT_ACCEPT") return
        // The id is captured now, so a later call that replaces callId cannot change which call
        // the request refuses.
        val id = callId
        viewModelScope.launch {
            request({
                callReplyService.netcallRefuse(NetcallIdForm(id)).dataConvert<VoidResult>()
            }, complete = {
                ToastUtils.show(R.string.str_call_rejected)
                sendSimulateMessage(VoiceCommunicationSimulate("MINE_REFUSE", mCallType))
                setVoiceFinish()
            })
        }
    }

    /**
     * 主叫取消: Normal 主动取消，Timeout 无人接听
     */
    fun cancelVoice(type: String) {
        // Only a call still ringing out can be cancelled. The wait timer is stopped first, so a
        // Timeout cancel cannot follow a Normal one.
        if (currentVoiceState.value != "CALL_CALLING") return
        waitDisposable?.dispose()
        viewModelScope.launch {
            cancelVoiceRequest(type)
        }
    }

    /**
     * 通话中挂断；还没接通时按取消或拒接处理
     */
    fun hangUpVoice() {
        // One hang-up action serves every stage because the state picks the path. In CALL_CLOSE or
        // with no state, nothing happens.
        when (currentVoiceState.value) {
            "CALL_ACCEPT" -> {
                // Duration ticks stop before the hang-up request, so the shown time does not keep
                // growing while it runs.
                durationDisposable?.dispose()
                viewModelScope.launch {
                    HangUpVoiceAction(this@PhoneCallViewModel)()
                }
            }
            "CALL_CALLING" -> cancelVoice("Normal")
            "CALL_WAIT_ACCEPT" -> refuseVoice()
        }
    }

    /**
     * 拒绝一次匹配邀请
     */
    fun rejectMatch(inviteId: String, friendId: Long) {
        viewModelScope.launch {
            rejectMatchCoroutine(inviteId, friendId)
        }
    }

    /**
     * Returns the request as a suspend lambda instead of running it, so the caller decides where
     * and when it runs.
     */
    internal fun rejectMatchRequest(inviteId: String, friendId: Long): suspend () -> Unit = {
        callReplyService.rejectMatch(RejectMatchForm(inviteId, friendId)).dataConvert<VoidResult>()
    }

    /**
     * 来电: 空闲时查询通话信息并弹来电框，已在通话中则回复忙线
     */
    private fun getVoiceCallInfo(id: Long) {
        // A repeat notice for the call already in progress is ignored rather than answered busy.
        if (id == callId && isCallOnline()) return
        // Any other call arriving while one is in progress is answered busy and never shown.
        if (isCallOnline()) {
            viewModelScope.launch {
                voiceBusyRequest(id)
            }
            return
        }
        // Prevents a second lookup while the first is still running. setVoiceFinish clears the
        // flag.
        if (callInfoing) return
        callInfoing = true
        viewModelScope.launch {
            GetVoiceCallInfoAction(this@PhoneCallViewModel, id)()
        }
    }

    /**
     * 接通: 开始计时，有体验卡时开始免费时长倒计时
     */
    private fun onCallAccepted() {
        waitDisposable?.dispose()
        currentVoiceState.update("CALL_ACCEPT")
        updateDurationParamsFlag.update(true)
        // The previous duration stream is cancelled so two tick streams never overlap.
        durationDisposable?.dispose()
        // interval emits 0, 1, 2… once a second, so duration shows 1 at the first tick. postValue
        // is used because interval ticks on a background scheduler.
        durationDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
            .subscribe({ duration.postValue(it + 1) }, PhoneCallViewModelTimerErrorConsumer)
        startFreeCardCountDown()
    }

    private fun startFreeCardCountDown() {
        val data = netCallBeanData.value ?: return
        // Free seconds are videoFeeMinutes × 60; for example, 3 minutes gives 180.
        val total = data.videoFeeMinutes * 60L
        // The countdown runs only when videoFree is exactly "True" and the free time is positive.
        if (data.videoFree != "True" || total <= 0) return
        voiceCardDuration.update(total)
        // take(total) ends after total ticks. Tick i posts total − i − 1, so with 180 the values
        // run from 179 down to 0.
        voiceCardDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
            .take(total)
            .subscribe({ voiceCardDuration.postValue(total - it - 1) }, PhoneCallViewModelVoiceCardCountDownErrorConsumer)
        // A separate timer of the same length marks the card as used. It writes "False" into the
        // shared bean, so a later countdown on the same data does not restart.
        freeCardHideDisposable = Observable.timer(total, TimeUnit.SECONDS)
            .subscribe({
                data.videoFree = "False"
                hideCardFlag.postValue(true)
            }, FreeCardHideDisposable)
    }

    /**
     * 余额不足提醒(服务端事件): 页面倒数剩余秒数
     */
    private fun onBalanceRemind(bean: NetCallBalanceRemindBean) {
        // Reminders that arrive outside an active call are dropped.
        if (currentVoiceState.value != "CALL_ACCEPT") return
        notEnoughData.postValue(bean)
        // The fast-match flag is raised only when the reminder says the balance is not enough and
        // the call came from FastMatch.
        if (!bean.enough && netCallBeanData.value?.sourceType == "FastMatch") {
            balanceNotEnoughFastMatchState.postValue(true)
        }
    }

    /**
     * 把通话结果作为一条模拟消息插入与对方的会话，发送者是这通电话的主叫
     */
    fun sendSimulateMessage(message: VoiceCommunicationSimulate) {
        // Nothing is inserted while the other party is unknown.
        val target = targetUserBean.value ?: return
        val extra = RoomUserChatExtra()
        val targetUserObj = TargetUserObj()
        // The sender is the caller: this account on the calling side and the other party on the
        // called side. targetUserObj is the other person in each case.
        if (mType == "CALLING") {
            extra.headPic = SessionUtils.headerPic
            extra.senderId = SessionUtils.userId
            extra.nickname = SessionUtils.nickName
            extra.sex = SessionUtils.sex
            extra.userType = SessionUtils.userType
            targetUserObj.headPic = target.headPic
            targetUserObj.nickname = target.nickname
            targetUserObj.userId = target.userId
            targetUserObj.sex = target.sex
            targetUserObj.userType = target.userType
        } else {
            extra.headPic = target.headPic
            extra.senderId = target.userId
            extra.nickname = target.nickname
            extra.sex = target.sex
            extra.userType = target.userType
            // Only the called side copies the country into extra.
            extra.country = target.country
            targetUserObj.headPic = SessionUtils.headerPic
            targetUserObj.nickname = SessionUtils.nickName
            targetUserObj.userId = SessionUtils.userId
            targetUserObj.sex = SessionUtils.sex
            targetUserObj.userType = SessionUtils.userType
        }
        extra.targetUserObj = targetUserObj
        // The same id becomes the message sender and createUserID, while the conversation target
        // is the other party's id.
        val senderId = extra.senderId.toString()
        extra.userAbcd = AppHelper.getMD5(senderId)
        message.createUserID = extra.senderId
        RongCloudManager.sendSimulateMessage(
            target.userId.toString(),
            senderId,
            extra,
            Conversation.ConversationType.PRIVATE,
            "Voice_Conmmunication_Simulate",
            message
        )
    }

    /**
     * 主叫挂断后去给对方评价
     */
    fun navigateToComment(bean: NetCallHangUpBean) {
        val user = targetUserBean.value ?: return
        // Passes the other party's profile as JSON and the formatted call duration to the comment
        // screen.
        ARouter.getInstance().build("/core/activity/CommentActivity")
            .withString("USER", JsonUtil.serializeAsString(user))
            .withString("call_duration", TimeUtils.countDownTimeFormat1(bean.duration))
            .navigation()
    }

    /**
     * 结束本次通话: 离开频道、停止采集和计时，进入 CALL_CLOSE
     */
    fun setVoiceFinish() {
        // Returns at once once closed, so the paths that end a call (finish event, offline
        // callback, refuse) can each call it without repeating the cleanup.
        if (currentVoiceState.value == "CALL_CLOSE") return
        logger.info("PhoneCall setVoiceFinish")
        disposeTimers()
        waitingClose = true
        callInfoing = false
        // Clearing both flags means the next incoming call is no longer answered busy.
        commitCallOnline(false)
        SharedPreferencesUtils.commitBoolean("VOICE_ON_LINE", false)
        // Video views and the video source are detached before leaving the channel. Local capture
        // then stops.
        AgoraManager.mRtcEngine?.let { engine ->
            engine.setupLocalVideo(null)
            engine.setupRemoteVideo(null)
            engine.setVideoSource(null)
            engine.leaveChannel()
            AgoraManager.mVideoManager.stopCapture()
        }
        // Cleared here directly rather than waiting for onLeaveChannel.
        joinedChannel = null
        VoiceFloatingManager.hideFloatingView()
        UploadFrameManager.release()
        VoiceManager.stop()
        VoiceManager.playFinish()
        // 结束提示音放完后释放播放器
        voiceFinishDisposable?.dispose()
        // The handlers run after FINISH_SOUND_SECONDS, which gives the finish sound time to play.
        voiceFinishDisposable = Observable.timer(FINISH_SOUND_SECONDS, TimeUnit.SECONDS)
            .subscribe(
                PhoneCallViewModelVoiceFinishConsumer,
                PhoneCallViewModelVoiceFinishErrorConsumer,
                PhoneCallViewModelVoiceFinishAction
            )
        // Set last, so observers see CALL_CLOSE only after every release step above has run.
        currentVoiceState.update("CALL_CLOSE")
    }

    private fun disposeTimers() {
        waitDisposable?.dispose()
        durationDisposable?.dispose()
        voiceCardDisposable?.dispose()
        freeCardHideDisposable?.dispose()
    }

    private fun inCall(): Boolean {
        val state = currentVoiceState.value
        // True only when this call's channel was joined and the call is not closed. A null state,
        // with no call yet, also counts as not in a call.
        return joinedChannel != null && state != null && state != "CALL_CLOSE"
    }

    // ---------------------------------------------------------------------------------------
    // 声网频道事件(与直播共用一个引擎，只处理本次通话频道里的)
    // ---------------------------------------------------------------------------------------

    override fun onJoinChannelSuccess(channelName: String, uid: Int, elapsed: Int) {
        val channel = netCallBeanData.value?.channelId ?: return
        // Joins to other channels on the shared engine are ignored, and so are joins that arrive
        // after the call has closed.
        if (channel == channelName && currentVoiceState.value != "CALL_CLOSE") {
            joinedChannel = channelName
            logger.info("PhoneCall onJoinChannelSuccess $channelName uid=$uid")
        }
    }

    override fun onLeaveChannel(stats: io.agora.rtc.IRtcEngineEventHandler.RtcStats?) {
        // Cleared on any leave, without checking the channel name.
        joinedChannel = null
    }

    /**
     * 对方进入频道: 主叫这边即为接通
     */
    override fun onUserJoined(uid: Int, elapsed: Int) {
        if (!inCall()) return
        // Only the caller treats a remote join as the answer; the called side already moved to
        // CALL_ACCEPT in acceptVoice.
        if (currentVoiceState.value == "CALL_CALLING") {
            onCallAccepted()
        }
    }

    /**
     * 对方离开频道: 对方已挂断
     */
    override fun onUserOffline(uid: Int, reason: Int) {
        if (!inCall()) return
        // The other party leaving ends the call only when it is active; while still calling, the
        // event is ignored.
        if (currentVoiceState.value == "CALL_ACCEPT") {
            ToastUtils.show(R.string.str_the_call_is_terminated)
            setVoiceFinish()
        }
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        if (!inCall()) return
        remoteVideo.postValue(AgoraVideoInfo(uid, width, height, elapsed))
    }

    override fun onAudioRouteChanged(routing: Int) {
        if (!inCall()) return
        // Rechecked on every route change, so the hands-free switch follows an earphone being
        // plugged in or out.
        handsFreeStateEnable.postValue(!GlobalUtils.getEarphoneLinkStatus())
    }

    override fun onConnectionLost() {
        if (!inCall()) return
        // Treated like pressing hang-up, so the current state decides between hanging up,
        // cancelling and refusing.
        hangUpVoice()
    }

    private fun <T> MutableLiveData<T>.update(value: T) {
        // setValue on the main thread updates at once, and setValue off the main thread would
        // throw. For example, joinChannel right after createVoiceData sees the new call data only
        // when both run on the main thread; otherwise postValue has not landed yet and joinChannel
        // returns early.
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    companion object {
        /**
         * Ring timeout for the caller, and the delay for the finish-sound timer, both in seconds.
         */
        private const val WAIT_SECONDS = 60L
        private const val FINISH_SOUND_SECONDS = 2L

        /**
         * 是否有一通电话在进行(呼叫、来电待接或通话中)，启动时清掉
         */
        fun commitCallOnline(online: Boolean) {
            SharedPreferencesUtils.commitBoolean("CALL_ON_LINE", online)
        }

        /**
         * Read from preferences rather than memory, so the answer reflects the last commit by any
         * instance.
         */
        fun isCallOnline(): Boolean = SharedPreferencesUtils.getBoolean("CALL_ON_LINE", false)
    }
}

/**
 * 被叫的两种答复，SocialService 里没有: 拒接来电、拒绝匹配邀请
 */
internal interface CallReplyService {
    @POST("social/friend/netcall/refuse")
    suspend fun netcallRefuse(@Body form: NetcallIdForm): Root<VoidResult>

    @POST("social/match/reject")
    suspend fun rejectMatch(@Body form: RejectMatchForm): Root<VoidResult>
}
