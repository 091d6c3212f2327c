/*
 * Runs the screen for a one-to-one voice or video call: it shows the calling, ringing and in-call
 * layouts, the price and balance warnings, gift effects and the local and remote video views.
 * Almost all call state lives in the view model held by KacoViewModelManager, which outlives this
 * activity. The activity reads it back on start, observes its LiveData to redraw, and writes
 * toggle choices into it. Button actions go to that view model or to AgoraManager. The call-state
 * observer is registered with observeForever, so onDestroy has to remove it by hand.
 */
package com.galravan.kaco.agora.activity

import android.Manifest
import android.graphics.Paint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.agora.R
import com.galravan.kaco.agora.dialog.BeautySettingDialogFragment
import com.galravan.kaco.agora.dialog.CallMoreActionDialog
import com.galravan.kaco.agora.beauty.BeautyViewModel
import com.galravan.kaco.common.agora.AgoraManager
import com.galravan.kaco.common.agora.checkFrame.UploadFrameManager
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.bean.ChatUser
import com.galravan.kaco.common.bean.beans.AnimEventBean
import com.galravan.kaco.common.bean.beans.AnimModel
import com.galravan.kaco.common.bean.beans.NetCallBalanceRemindBean
import com.galravan.kaco.common.bean.beans.RoomUserChatExtra
import com.galravan.kaco.common.bean.beans.SendGiftEvent
import com.galravan.kaco.common.bean.beans.TargetUserObj
import com.galravan.kaco.common.bean.events.AnimatorEvent
import com.galravan.kaco.common.bean.events.PhoneCallStartEvent
import com.galravan.kaco.common.bean.events.StartMatchEvent
import com.galravan.kaco.common.constant.AnimationTypes
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.manager.VoiceFloatingManager
import com.galravan.kaco.common.message_dispatch.MessageProcessor
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.inVisible
import com.galravan.kaco.common.suger.isVisible
import com.galravan.kaco.common.suger.logger
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.onTouch
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.BalanceUtils
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.ScreenUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.common.utils.TimeUtils
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.common.utils.permission.PermissionUtils
import com.galravan.kaco.common.utils.permission.rxpermission.RxPermissions
import com.galravan.kaco.common.viewmodel.PhoneCallViewModel
import com.galravan.kaco.common.viewmodel.SendGiftTransformViewModel
import com.galravan.kaco.common.widgets.FloatTouchCardView
import com.trello.rxlifecycle4.android.ActivityEvent
import com.trello.rxlifecycle4.kotlin.bindUntilEvent

import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoCanvas
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import kotlinx.android.synthetic.main.act_phone_call.*

import org.greenrobot.eventbus.EventBus

import java.util.concurrent.TimeUnit

class PhoneCallActivity : BaseActivity() {
    /**
     * Taken from the shared manager rather than scoped to this activity, so mute, speaker and
     * camera choices and the call state remain when the screen is rebuilt.
     */
    private val phoneCallViewModel = KacoViewModelManager.phoneCallViewModel

    /**
     * Holds the beauty filter settings, which startLocalVideo reapplies after the camera starts
     * capturing.
     */
    private val voiceCallViewModel by viewModels<BeautyViewModel>()
    private val sendGiftTransformViewModel by viewModels<SendGiftTransformViewModel>()

    /**
     * Drives the animated dialing/invited dots; disposed when a new ticker starts, when the call
     * is accepted, and in onDestroy.
     */
    private var timerDisposable: Disposable? = null
    private var pendingDisposable: Disposable? = null
    /**
     * Low-balance countdown, replaced on each new notEnoughData value and disposed in onDestroy.
     */
    private var balanceDisposable: Disposable? = null
    /**
     * Kept in a field because it is registered with observeForever and is not tied to the
     * lifecycle, so onDestroy needs the reference to unregister it.
     */
    private var voiceStateObserver: Observer<String?>? = null
    /**
     * Created once through ARouter and reused on later taps; stays null if navigation does not
     * return a BaseDialogFragment, in which case the next tap tries again.
     */
    private var sendGiftFragment: BaseDialogFragment? = null
    private var moreActionDialog: CallMoreActionDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.act_phone_call
    }

    /**
     * Each toggle flips its own selected state first, then copies that state into the shared view
     * model and the RTC engine, so the view and the engine stay in step.
     */
    override fun initEvents(rootView: View) {
        ll_switch_camera.onClickNew {
            ll_switch_camera.isSelected = ll_switch_camera.isSelected.not()
            phoneCallViewModel.switchCameraState = ll_switch_camera.isSelected
            AgoraManager.mVideoManager.switchCamera()
        }

        iv_beauty.onClickNew {
            BeautySettingDialogFragment.create(false)
                .show(supportFragmentManager, "BeautySettingDialogFragment")
        }

        ll_hands_free.onClickNew {
            ll_hands_free.isSelected = ll_hands_free.isSelected.not()
            phoneCallViewModel.handFree = ll_hands_free.isSelected
            // The engine call is skipped when mRtcEngine is null, but the toggle and the
            // view-model flag still change.
            AgoraManager.mRtcEngine?.setEnableSpeakerphone(ll_hands_free.isSelected)
        }

        ll_quiet.onClickNew {
            ll_quiet.isSelected = ll_quiet.isSelected.not()
            phoneCallViewModel.quiet = ll_quiet.isSelected
            // Muting sets the recording signal volume to 0 instead of stopping the stream;
            // unmuting restores 100.
            val vol = if (ll_quiet.isSelected) 0 else 100
            AgoraManager.mRtcEngine?.adjustRecordingSignalVolume(vol)
        }

        ll_close.onClickNew {
            // With no state yet, the tap does nothing. Any state other than the three below, such
            // as CALL_CLOSE, is also ignored.
            val curState = phoneCallViewModel.currentVoiceState.value ?: return@onClickNew
            when (curState) {
                "CALL_ACCEPT" -> {
                    //此时挂断电话
                    phoneCallViewModel.let {
                        it.mNeedComment = true
                        it.hangUpVoice()
                    }
                }
                "CALL_WAIT_ACCEPT" -> {
                    //拒绝此次语音通话
                    phoneCallViewModel.refuseVoice()
                }
                "CALL_CALLING" -> {
                    //取消此次语音
                    phoneCallViewModel.cancelVoice("Normal")
                }
            }
        }

        tv_balance_not_enough.onClickNew(RechargeClickListener)
        float_video_view_container.setTabListener(object : FloatTouchCardView.OnTapListener {
            override fun onTap() {
                logger.info("点击了小窗")
                swapVideoViews()
            }
        })
        iv_gift.onClickNew {
            BalanceUtils.getBalance()
            // The ?: keeps one fragment instance, so the UserId and source_type arguments are
            // those of the first tap.
            sendGiftFragment = sendGiftFragment ?: (ARouter.getInstance()
                .build("/core/fragment/SendGiftFragment")
                .withLong("UserId", phoneCallViewModel.targetUserId)
                .withString("source_type", phoneCallViewModel.mCallType)
                .navigation() as? BaseDialogFragment)
            sendGiftFragment?.show(supportFragmentManager, "mSendGiftFragment")
        }
        iv_more.onClickNew {
            // The dialog is reused, but the listener is set again on every tap before showing.
            moreActionDialog = moreActionDialog ?: CallMoreActionDialog()
            moreActionDialog?.setListener(moreActionListener)
            moreActionDialog?.show(this, "CallMoreActionDialog")
        }

        // Posts the match request first, then hangs up with mNeedComment cleared so that no
        // comment step follows this hang-up.
        tv_match_next.onClickNew {
            EventBus.getDefault().post(StartMatchEvent("NetCall"))
            phoneCallViewModel.mNeedComment = false
            phoneCallViewModel.hangUpVoice()
        }

        // Only ACTION_DOWN is checked, and returning false leaves the event unconsumed, so child
        // views still get their touches.
        cl_container.onTouch { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                //视频通话中，点击屏幕展示/隐藏通话面板
                if (phoneCallViewModel.mCallType == "Video"
                    && phoneCallViewModel.currentVoiceState.value == "CALL_ACCEPT"
                ) {
                    toggleCallPanel()
                }
            }
            return@onTouch false
        }

        registerMessageProcessors()
    }

    //注册消息处理器
    private fun registerMessageProcessors() {
        MessageProcessor.registerEventProcessor(this, object : MessageProcessor.SendGiftStreamProcessor {
            override fun process(data: SendGiftEvent) {
                // Marks the gift as the current user's own (1) or someone else's (0) before it is
                // displayed.
                data.isMyself = if (data.userId == SessionUtils.getUserId()) 1 else 0
                // The gift banner is shown only while the screen is in the foreground; events that
                // arrive in the background are dropped, apart from the balance refresh below.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    simpleGift?.handleSendGiftNotification(data)
                }
                //中奖之后，刷新余额
                if (data.luckBeans > 0 && data.userId == SessionUtils.getUserId()) {
                    logger.info("有中奖 刷新余额" + data.luckBeans)
                    BalanceUtils.queryLatestBalance()
                }
            }
        })

        // Each animation event is wrapped in an AnimModel of type GIF; the raw event goes into
        // extraObject under the key AnimEventBean for the player to read.
        MessageProcessor.registerEventProcessor(this, object : MessageProcessor.AnimationMessageProcessor {
            override fun process(data: AnimEventBean) {
                showGiftAnimation(
                    AnimModel()
                        .apply {
                            logger.info("礼物动画 1  收到GIF动画")
                            this.animType = AnimationTypes.GIF
                            (extraObject as MutableMap)["AnimEventBean"] = data
                        })
            }
        })
    }

    //显示礼物动画
    private fun showGiftAnimation(mode: AnimModel) {
        // Only GIF-type models are played; any other type is ignored.
        if (mode.animType == AnimationTypes.GIF) {
            logger.info("礼物动画 2")
            highly_anim?.showGIFAnim(mode)
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // The same AnimatorEvent is posted again in onViewDestroy, once when the screen opens and
        // once when its views are torn down.
        EventBus.getDefault().post(AnimatorEvent())
        headerActionView.hide()
        // FLAG_SECURE stops the call screen from appearing in screenshots, screen recordings and
        // on non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) //保持亮度
        StatusBarUtil.setTransparent(this)
        // Observers are attached before permissions are requested, so state that already exists in
        // the view model is drawn at once.
        observeViewModel()
        phoneCallViewModel.waitingClose = false

        logger("Interceptor 耳机是否插入 earPhoneLinked = ${GlobalUtils.getEarphoneLinkStatus()}")
        // Speakerphone is disabled while earphones are connected; a non-null handsFreeStateEnable
        // value then overrides this check.
        ll_hands_free.isEnabled = !GlobalUtils.getEarphoneLinkStatus()
        phoneCallViewModel.handsFreeStateEnable.value?.let {
            ll_hands_free.isEnabled = it
        }
        ll_hands_free.isSelected = phoneCallViewModel.handFree
        ll_quiet.isSelected = phoneCallViewModel.quiet
        ll_switch_camera.isSelected = phoneCallViewModel.switchCameraState

        //请求通话权限
        requestCallPermissions()
        // The dimmed panel background behind the controls exists only in video calls.
        if (phoneCallViewModel.mCallType == "Video") {
            view_panel_bg.show()
            view_panel_bottom.show()
        } else {
            view_panel_bg.hide()
            view_panel_bottom.hide()
        }
        // Only calls started from fast matching announce their start over EventBus.
        if (KacoViewModelManager.phoneCallPrepositionViewModel.mSourceType == "FastMatch") {
            EventBus.getDefault().post(PhoneCallStartEvent())
        }
    }

    /**
     * Video calls need the microphone and the camera, voice calls only the microphone.
     * requestEachCombined reports a single result that is granted only if every requested
     * permission was granted.
     */
    private fun requestCallPermissions() {
        val rxPermissions = RxPermissions(this)
        val permissionsObs = if (phoneCallViewModel.mCallType == "Video") {
            rxPermissions.requestEachCombined(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
            )
        } else {
            rxPermissions.requestEachCombined(
                Manifest.permission.RECORD_AUDIO
            )
        }

        permissionsObs.subscribe { permission ->
            if (permission.granted) {
                // Only the calling side starts the view model's timer here; the called side does
                // not.
                if (phoneCallViewModel.mType == "CALLING") {
                    //注意 为主叫计时
                    phoneCallViewModel.timer()
                    logger.info("Voice checkPermissions = ${System.currentTimeMillis()}")
                }
                val notifyBean = phoneCallViewModel.netCallBeanData.value
                // Any call type other than Voice starts the local camera preview.
                if (phoneCallViewModel.mCallType != "Voice") {
                    //非语音通话时开启本地视频
                    handleLocalVideo(true)
                }
            } else {
                when {
                    // A rationale flag means the user denied the permission but can still be asked
                    // again; otherwise the permission was denied permanently and a different
                    // message is shown.
                    permission.shouldShowRequestPermissionRationale -> {
                        ToastUtils.show(R.string.str_no_permission)
                    }
                    else -> {
                        ToastUtils.show(GlobalUtils.getString(R.string.str_access_request_content))
                    }
                }
            }

        }
    }

    //处理本地视频
    private fun handleLocalVideo(show: Boolean) {
        if (show) {
            startLocalVideo()
        }
    }

    /**
     * The encoder profile, picture size, frame rate, facing and mirroring are all set before the
     * preview view is attached and capture starts.
     */
    private fun startLocalVideo() {
        AgoraManager.setCameraVideoManagerProfile()
        AgoraManager.mVideoManager.setPictureSize(960, 480);
        AgoraManager.mVideoManager.frameRate = 15
        AgoraManager.mVideoManager.setFacing(0)
        AgoraManager.mVideoManager.localPreviewMirror = mirrorModeOf(true)
        // Width and height of -1 are MATCH_PARENT, so the local preview fills the large container
        // at first; swapVideoViews later moves it to the small window.
        val surfaceV = TextureView(this).apply {
            big_video_view_container.addView(this, -1, -1)
        }
        val netCallBean = phoneCallViewModel.netCallBeanData.value
        AgoraManager.mVideoManager.setLocalPreview(surfaceV, "Surface1")
        // If no call data is present, frame upload gets interval -1, call id 0 and check false.
        UploadFrameManager.uploadFrameFromView(
            netCallBean?.interval ?: -1,
            netCallBean?.callId ?: 0,
            surfaceV,
            "Video",
            netCallBean?.check ?: false
        )
        AgoraManager.mVideoManager.startCapture()
        voiceCallViewModel.restoreBeautySettings()
    }

    /**
     * Maps the front camera to mirror mode 1 and any other camera to 2; only true is passed in
     * this file.
     */
    private fun mirrorModeOf(frontCamera: Boolean) =
        if (frontCamera) 1 else 2


    /**
     * Returns early once the small window holds any view. After the first swap that view is the
     * local preview, so later remoteVideo emissions add no second remote view.
     */
    private fun setupRemoteVideo(uid: Int, show: Boolean) {
        if (float_video_view_container.childCount >= 1) return

        if (show) {
            val surfaceView = RtcEngine.CreateTextureView(baseContext.applicationContext).apply {
                // 将 TextureView 添加到布局中。
                float_video_view_container.addView(this, -1, -1)
            }

            // 设置远端用户界面
            AgoraManager.mRtcEngine?.setupRemoteVideo(
                VideoCanvas(
                    surfaceView,
                    VideoCanvas.RENDER_MODE_HIDDEN,
                    uid
                )
            )

            // Tags the remote view with the peer uid; swapVideoViews checks tags only for the
            // no_real value, which is never set in this file.
            surfaceView.tag = uid
        }

        // After 100 ms the small window is shown and the views are swapped, so the remote video
        // ends up large and the local preview small. This also happens when show is false.
        float_video_view_container.postDelayed({
            float_video_view_container.show()
            swapVideoViews()
        }, 100)
    }

    override fun onViewDestroy() {
        super.onViewDestroy()
        // Removing both children detaches the local and remote TextureViews from the layout before
        // the views are destroyed.
        big_video_view_container.removeAllViews()
        float_video_view_container.removeAllViews()
        EventBus.getDefault().post(AnimatorEvent())
    }


    private fun observeViewModel() {
        phoneCallViewModel.netCallBeanData.observe(this) {
            it ?: return@observe
            it.apply {
                val isVideo = this.callType == "Video"
                // The background shows the other party's picture: the receiver's when this side
                // placed the call, the caller's when it was called, and an empty path otherwise.
                var bgPic = if (phoneCallViewModel.mType == "CALLING") {
                    receiverInfo.backPic
                } else if (phoneCallViewModel.mType == "CALLED") {
                    callerInfo.backPic
                } else {
                    ""
                }
                updatePriceViews(false)
                // Voice calls hide both video containers and show a blurred background scaled to
                // the screen size; video calls hide that background and show the large video
                // container.
                if (phoneCallViewModel.mCallType == "Voice") {
                    setBigVideoVisible(false)
                    sdv_bg.show()
                    ImageUtils.loadImageWithBlur(
                        sdv_bg,
                        bgPic,
                        2,
                        30,
                        ScreenUtils.getScreenWidth(),
                        ScreenUtils.getScreenHeight()
                    )
                } else {
                    sdv_bg.hide()
                    setBigVideoVisible(true)
                }
            }
        }

        // Each state decides which controls are visible. The call-duration text is shown only in
        // CALL_ACCEPT.
        voiceStateObserver = Observer<String?> {
            it ?: return@Observer
            when (it) {
                "CALL_CALLING" -> {
                    adjust_call_panel.hide()
                    ll_quiet.hide()
                    ll_close.show()
                    ll_hands_free.hide()
                    ll_switch_camera.hide()
                    iv_beauty.hide()
                    tv_call_duration.hide()

                    // true makes the dots ticker show dialing text for the caller;
                    // CALL_WAIT_ACCEPT passes false for the invited side.
                    startCallingTips(true)
                    if (phoneCallViewModel.mCallType == "Video") {
                        video_calling_layout.show()
                        video_normal_layout.hide()
                        tv_call_voice_tips.hide()
                    } else {
                        video_calling_layout.hide()
                        video_normal_layout.show()
                        tv_call_voice_tips.show()
                    }
                    view_bg_fg.show()
                }

                "CALL_ACCEPT" -> {
                    adjust_call_panel.show()
                    ll_quiet.show()
                    ll_close.show()
                    iv_gift.show()
                    tv_call_duration.show()
                    if (phoneCallViewModel.mCallType == "Video") {
                        tv_nickname_video.show()
                        ll_hands_free.hide()
                        ll_switch_camera.show()
                        iv_beauty.show()
                        video_normal_layout.hide()
                        video_calling_layout.hide()
                        view_bg_fg.hide()
                    } else {
                        ll_hands_free.show()
                        ll_switch_camera.hide()
                        iv_beauty.hide()
                        video_normal_layout.show()
                        video_calling_layout.hide()
                        view_bg_fg.show()
                        // Only voice calls report liveness here, using the same -1 and 0 defaults
                        // as frame upload when call data is missing.
                        UploadFrameManager.voiceCallAlive(
                            phoneCallViewModel.netCallBeanData.value?.interval
                                ?: -1, phoneCallViewModel.netCallBeanData.value?.callId
                                ?: 0
                        )
                    }
                    // Stops the dots ticker, because the tips text is hidden once the call
                    // connects.
                    timerDisposable?.dispose()
                    tv_call_voice_tips.hide()
                    updatePriceViews(false)
                    // The match panel (with its next-match button) appears only when this call
                    // came from fast matching.
                    KacoViewModelManager.phoneCallPrepositionViewModel.mSourceType.let { sourceType ->
                        view_match_panel.visibility =
                            if (sourceType == "FastMatch") View.VISIBLE else View.GONE
                    }
                }

                "CALL_WAIT_ACCEPT" -> {
                    adjust_call_panel.hide()
                    ll_quiet.hide()
                    ll_close.show()
                    ll_hands_free.hide()
                    ll_switch_camera.hide()
                    iv_beauty.hide()
                    tv_call_duration.hide()
                    startCallingTips(false)
                    if (phoneCallViewModel.mCallType == "Video") {
                        video_calling_layout.hide()
                        video_normal_layout.show()
                        tv_call_voice_tips.show()
                    } else {
                        video_calling_layout.hide()
                        video_normal_layout.show()
                        tv_call_voice_tips.show()
                    }
                    view_bg_fg.show()
                    UploadFrameManager.uploadTag2 = true
                }

                "CALL_CLOSE" -> {
                    // removeObservers(this) removes only the observers bound to this activity's
                    // lifecycle; the observeForever one is removed in onDestroy.
                    phoneCallViewModel.currentVoiceState.removeObservers(this)
                    finish()
                }
            }
        }.also { phoneCallViewModel.currentVoiceState.observeForever(it) }

        phoneCallViewModel.targetUserBean.observe(this) {
            it ?: return@observe
            bindUserInfo(it)
            // Builds the gift-sending context from the logged-in user's session data as sender and
            // the peer as target, each time the peer's details arrive.
            sendGiftTransformViewModel.userExtraData.value = RoomUserChatExtra().apply {
                headPic = SessionUtils.getHeaderPic()
                senderId = SessionUtils.getUserId()
                nickname = SessionUtils.getNickName()
                sex = SessionUtils.getSex()
                targetUserObj = TargetUserObj().apply {
                    headPic = it.headPic
                    nickname = it.nickname
                    sex = it.sex
                    userId = it.userId
                    userType = it.userType
                }
            }
        }

        // When hands-free becomes unavailable, speakerphone is also switched off in the view model
        // and in the toggle, so a stale selected state is not restored later.
        phoneCallViewModel.handsFreeStateEnable.observe(this) {
            it ?: return@observe
            ll_hands_free.isEnabled = it
            if (!it) {
                phoneCallViewModel.handFree = false
                ll_hands_free.isSelected = false
            }
        }

        phoneCallViewModel.updateDurationParamsFlag.observe(this) {
            it ?: return@observe
            setTipsWidth(it)
        }

        phoneCallViewModel.duration.observe(this) {
            it ?: return@observe
            // Redraws the call timer from the view model's duration value on each change.
            tv_call_duration.text = TimeUtils.countDownTimeFormat1(it).toString()
        }

        phoneCallViewModel.notEnoughData.observe(this) {
            it ?: return@observe
            showBalanceNotEnough(it)
        }

        phoneCallViewModel.remoteVideo.observe(this) {
            it ?: return@observe
            setupRemoteVideo(it.uid, true)
        }

        phoneCallViewModel.hideCardFlag.observe(this) {
            it ?: return@observe
            if (it) {
                // Resets the flag to false first, so each true value is handled once, then redraws
                // the prices.
                phoneCallViewModel.hideCardFlag.value = false
                updatePriceViews(false)
            }
        }

        // A positive value is the gift panel's bottom position while it is open; -1 means it has
        // closed.
        sendGiftTransformViewModel.sendGiftHigh.observe(this) { bottom ->
            if (bottom.toInt() > 0) {
                logger.info("礼物面板展开$bottom")
            } else if (bottom.toInt() == -1) {
                logger.info("礼物面板收起")
            }
            adjustGiftPanelMargin(bottom.toInt())
        }
    }

    /**
     * The gift effect's bottom margin is the panel bottom minus 60dp, but never less than 184dp.
     * Example at 3x density (60dp=180px, 184dp=552px): bottom 900 gives 720, which is kept; bottom
     * -1 gives a negative offset, so the margin falls back to 552.
     */
    private fun adjustGiftPanelMargin(bottom: Int) {
        val svgaPlayer = simpleGift.layoutParams as ConstraintLayout.LayoutParams
        val offset = bottom - dp2px(60)
        if (dp2px(184) < offset) svgaPlayer.bottomMargin = offset else svgaPlayer.bottomMargin = dp2px(184)
        simpleGift.requestLayout()

    }

    //显示/隐藏大视频预览界面
    private fun setBigVideoVisible(show: Boolean) {
        if (show) {
            this.big_video_view_container.show()
        } else {
            this.big_video_view_container.hide()
            // Hiding the large view also hides the small window, but showing it does not show the
            // small one; setupRemoteVideo shows that.
            this.float_video_view_container.hide()
        }
    }

    //绑定对方的用户信息
    private fun bindUserInfo(userBean: ChatUser) {
        ImageUtils.loadImage(sdv_header, userBean.headPic, 100f, 100f, false)
        tv_nickname.text = userBean.nickname
        tv_nickname_video.text = userBean.nickname

        // The same avatar and name are bound to a second header, so whichever layout is visible
        // shows the peer.
        ImageUtils.loadImage(sdv_header_02, userBean.headPic, 100f, 100f, false)
        tv_nickname_02.text = userBean.nickname
    }

    //启动根据主叫/被叫判断，启动tips计数器
    private fun startCallingTips(calling: Boolean) {
        // This string only fixes the label width through setTipsWidth; the ticker below writes the
        // text that is actually shown.
        val beingInvited = if (calling) {
            "${GlobalUtils.getString(R.string.dialing)}..."
        } else {
            getString(R.string.str_being_invited_to_voice_call)
        }
        setTipsWidth(false, beingInvited)
        //计时器
        timerDisposable?.dispose()
        // Emits at once and then every second. The text cycles on aLong % 3: tick 0 shows one dot,
        // tick 1 two dots, tick 2 three, tick 4 two again. The width measured from a three-dot
        // string stays fixed while the dots change.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .bindUntilEvent(this, ActivityEvent.DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ aLong ->
                val callTypeTips = if (phoneCallViewModel.mCallType == "Video") {
                    getString(R.string.str_video_calls)
                } else {
                    getString(R.string.str_voice_calls)
                }
                val remainder = aLong % 3            //循环显示 . / .. / ...
                when (remainder) {
                    0L -> tv_call_voice_tips.text =
                        if (calling) "${GlobalUtils.getString(R.string.dialing)}."
                        else "${getString(R.string.str_being_invited_to, callTypeTips)}."
                    1L -> tv_call_voice_tips.text =
                        if (calling) "${GlobalUtils.getString(R.string.dialing)}.."
                        else "${getString(R.string.str_being_invited_to, callTypeTips)}.."
                    else -> tv_call_voice_tips.text =
                        if (calling) "${GlobalUtils.getString(R.string.dialing)}..."
                        else "${getString(R.string.str_being_invited_to, callTypeTips)}..."
                }
            }, PhoneCallErrorConsumer1)
    }

    //点击屏幕，展示/隐藏 通话相关的面板
    private fun toggleCallPanel() {
        // The hang-up button's visibility is used as the panel's current state, so this works as a
        // toggle.
        if (ll_close.isVisible()) {
            adjust_call_panel.hide()
            ll_close.hide()
            ll_quiet.hide()
            tv_call_duration.hide()
            iv_gift.hide()
            if (phoneCallViewModel.mCallType == "Video") {
                // inVisible, unlike hide, is used for the beauty icon here; the other controls are
                // hidden with hide.
                iv_beauty.inVisible()
                ll_switch_camera.hide()
            }
            // true hides every price and card label while the panel is hidden.
            updatePriceViews(true)
        } else {
            adjust_call_panel.show()
            ll_close.show()
            iv_gift.show()
            updatePriceViews(false)
            if (phoneCallViewModel.mCallType == "Video") {
                //如果是视频通话，那么需要显示摄像头/美颜的入口
                iv_beauty.show()
                ll_switch_camera.show()
                tv_call_duration.show()
            } else {
                tv_call_duration.show()
            }
            ll_quiet.show()
        }
    }

    //交换两个视图层级
    private fun swapVideoViews() {
        // Both containers must hold a view, otherwise nothing changes. Both are emptied before
        // re-adding, because a view can have only one parent.
        val littleView = float_video_view_container.getChildAt(0) ?: return
        val bigView = big_video_view_container.getChildAt(0) ?: return
        float_video_view_container.removeAllViews()
        big_video_view_container.removeAllViews()
        float_video_view_container.addView(bigView, -1, -1)
        // A view tagged no_real is drawn at 1.5x scale while in the large container and reset to
        // 1x when moved to the small window.
        if (bigView.tag == "no_real") {
            bigView.scaleX = 1f
            bigView.scaleY = 1f
        }
        big_video_view_container.addView(littleView, -1, -1)
        if (littleView.tag == "no_real") {
            littleView.scaleX = 1.5f
            littleView.scaleY = 1.5f
        }
    }

    /**
     * 设置Tips的宽度：flag 为 true 时自适应内容，否则按文本测量的宽度
     */
    private fun setTipsWidth(flag: Boolean, contentStr: String = "") {
        // flag true lets the label size to its text; false fixes the width to the measured width
        // of contentStr, which with the default empty string is zero.
        val callTypeLayoutParams = tv_call_voice_tips.layoutParams as? ConstraintLayout.LayoutParams
        if (flag) {
            callTypeLayoutParams?.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
        } else {
            val widthOfXml = tv_call_voice_tips.paint.measureText(contentStr)
            callTypeLayoutParams?.width = widthOfXml.toInt()
        }
        tv_call_voice_tips.layoutParams = callTypeLayoutParams
    }


    /**
     * 显示余额不足的文本
     */
    private fun showBalanceNotEnough(notEnoughData: NetCallBalanceRemindBean) {
        balanceDisposable?.dispose()
        // The countdown runs only when the balance is short and time is left; otherwise the
        // warning is hidden. The earlier countdown is always disposed first.
        if (notEnoughData.enough.not() && notEnoughData.duration > 0) {
            tv_balance_not_enough.show()
            if (notEnoughData.freeUser.not()) {
                // Paid users get a pulsing warning that scales between 90% and 100% around its
                // centre every 500 ms, forever.
                ScaleAnimation(
                    0.9f,
                    1.0f,
                    0.9f,
                    1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                ).apply {
                    repeatMode = Animation.REVERSE
                    repeatCount = Animation.INFINITE
                    duration = 500
                    tv_balance_not_enough.startAnimation(this)
                }
            }
            val totalDuration = notEnoughData.duration

            // take(duration + 1) counts down to zero inclusive. With duration 60, ticks 0..60
            // yield 60..0. The remaining time is written back into the current notEnoughData
            // value, so if the same object is posted again, the countdown resumes from what is
            // left.
            balanceDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(totalDuration + 1)
                .map {
                    phoneCallViewModel.notEnoughData.value?.duration = totalDuration - it
                    (totalDuration - it).toString()
                }
                .bindUntilEvent(this, ActivityEvent.DESTROY)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ duration: String ->
                    val fullString = getString(
                        R.string.phone_call_balance_not_enough,
                        duration.toString()
                    )
                    val balanceNotEnoughStr =
                        getString(R.string.phone_call_balance_not_enough_colorful_content)
                    val spannableString = SpannableStringBuilder(fullString)
                    // Colours only the part of the message that matches the highlight string; this
                    // relies on that string appearing inside the formatted message.
                    val start = fullString.indexOf(balanceNotEnoughStr, 0)
                    spannableString.setSpan(
                        ForegroundColorSpan(
                            GlobalUtils.formatColor(
                                "#36E4B3"
                            )
                        ), start,
                        start + balanceNotEnoughStr.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tv_balance_not_enough.text = spannableString
                    //视为通话挂断
                    if (duration.toInt() == 30) {
                        ToastUtils.show(R.string.phone_call_force_hang_up_tip)
                        tv_balance_not_enough.performClick()
                    }
                }, PhoneCallErrorConsumer2)
        } else {
            tv_balance_not_enough.hide()
        }
    }

    /**
     * 顶部价格展示
     */
    private fun updatePriceViews(isTalking: Boolean) {
        // true hides all price and card labels; false shows them according to call type, call
        // state and free status.
        if (isTalking) {
            tv_price_calling.hide()
            tv_card.hide()
            tv_card_attention.hide()
            tv_price_accept.hide()
            tv_card_bottom.hide()
        } else {
            val isVideo = phoneCallViewModel.mCallType == "Video"
            // Missing call data shows 0 beans per minute; the price is free only if videoFree is
            // exactly the string True.
            val beans = phoneCallViewModel.netCallBeanData.value?.beans ?: 0L
            val free = phoneCallViewModel.netCallBeanData.value?.videoFree == "True"
            // This local value comes from the current call state and hides the isTalking parameter
            // within this branch.
            val isTalking = phoneCallViewModel.currentVoiceState.value == "CALL_ACCEPT"
            val callingBeans =
                "$beans${GlobalUtils.getString(R.string.per_min)}"
            tv_price_calling.text = callingBeans
            tv_price_accept.text = callingBeans
            if (isVideo) {
                if (isTalking) {   //通话中
                    tv_price_calling.hide()
                    tv_card.hide()
                    tv_card_attention.hide()
                    tv_price_accept.show()
                    // A free video call shows the price struck through with the card label under
                    // it; a paid call clears the paint flags so a strike left over from an earlier
                    // state is removed.
                    if (free) {
                        tv_card_bottom.show()
                        tv_price_accept.paint.isAntiAlias = true
                        tv_price_accept.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        tv_price_accept.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    } else {
                        tv_card_bottom.hide()
                        tv_price_accept.paint.flags = 0
                    }

                } else {           //未接之前
                    tv_price_calling.show()
                    if (free) {
                        tv_card.show()
                    } else {
                        tv_card.hide()
                    }
                    tv_price_accept.hide()
                    tv_card_bottom.hide()

                    if (free) {
                        tv_card_attention.show()
                        tv_price_calling.paint.isAntiAlias = true
                        tv_price_calling.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        tv_price_calling.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    } else {
                        tv_card_attention.hide()
                        tv_price_calling.paint.flags = 0
                    }

                }
            } else {            //语音通话
                if (isTalking) {   //通话中
                    tv_price_accept.show()
                    tv_card.hide()
                    tv_card_attention.hide()
                    tv_price_calling.hide()
                    tv_card_bottom.hide()
                } else {           //未接之前
                    tv_price_calling.show()
                    tv_card.hide()
                    tv_card_attention.hide()
                    tv_card_bottom.hide()
                    tv_price_accept.hide()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        timerDisposable?.dispose()
        balanceDisposable?.dispose()
        pendingDisposable?.dispose()
        // Unregisters the observeForever observer so the shared LiveData no longer holds this
        // destroyed activity.
        voiceStateObserver?.let { phoneCallViewModel.currentVoiceState.removeObserver(it) }
        //显示悬浮窗
        if (PhoneCallViewModel.isCallOnline() && PermissionUtils.checkFloatPermission(this)) {
            VoiceFloatingManager.showFloatingView()
        }
    }

    override fun onBackPressed() {
        // Back is ignored while a call is online; the screen closes through the CALL_CLOSE state
        // instead.
        if (!PhoneCallViewModel.isCallOnline()) super.onBackPressed()
    }

    /**
     * Created on the first tap of the more-actions button and shared by every later dialog
     * showing.
     */
    private val moreActionListener by lazy { PhoneCallMoreActionListener(this) }

}
