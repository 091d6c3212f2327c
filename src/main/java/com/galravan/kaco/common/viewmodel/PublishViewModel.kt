/*
 * Runs one broadcaster live session over the Agora engine: it joins the channel named in
 * publishData's push info, reports start and stop to SocialService, and tears everything down on
 * stop. The instance registers itself as an Agora event handler when it is built, and a matching
 * successful join posts countDownFlag. publishData must hold push info before joinChannel is
 * called, and ready must be called to receive stop messages. Face counts from the SenseTime
 * renderer feed faceCountData at most once per second and drive a 10-second timer that stops the
 * live session when no face is seen. The publishing, finishDisposable and canFace fields are
 * shared by the face listener, the timer and the teardown.
 */
package com.galravan.kaco.common.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.agora.AgoraManager
import com.galravan.kaco.common.agora.PreprocessorSenseTime
import com.galravan.kaco.common.agora.checkFrame.UploadFrameManager
import com.galravan.kaco.common.agora.handler.EventHandler
import com.galravan.kaco.common.basic.VoidResult
import com.galravan.kaco.common.bean.beans.LivePreviewBean
import com.galravan.kaco.common.bean.forms.StopLiveForm
import com.galravan.kaco.common.commonviewmodel.BaseApplicationViewModel
import com.galravan.kaco.common.helper.ChannelCodeHelper
import com.galravan.kaco.common.interfaces.FaceCountListener
import com.galravan.kaco.common.manager.VoiceFloatingManager
import com.galravan.kaco.common.manager.VoiceManager
import com.galravan.kaco.common.message_dispatch.MessageProcessor
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.SocialService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.logger
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.SessionUtils
import io.agora.rtc.IRtcEngineEventHandler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PublishViewModel(application: Application) : BaseApplicationViewModel(application), EventHandler {
    private val socialService: SocialService by lazy {
        Requests.create(SocialService::class.java)
    }
    val publishData: MutableLiveData<LivePreviewBean> by lazy {
        MutableLiveData<LivePreviewBean>()
    }
    val countDownFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    val finishFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }
    val faceCountData: MutableLiveData<Int> by lazy {
        MutableLiveData()
    }
    val uploadFlag: MutableLiveData<Boolean> by lazy {
        MutableLiveData()
    }

    private fun leaveChannel() {
        ChannelCodeHelper.logger.info("PhoneCall joinChannel 6 leaveChannel")
        AgoraManager.mRtcEngine?.leaveChannel()
    }

    /**
     * Holds the pending no-face countdown. When it is null or disposed, no countdown is running.
     */
    private var finishDisposable: Disposable? = null
    /**
     * One-second gate on face callbacks. Because getAndSet reads and clears it in one step, only
     * one callback in each window gets through.
     */
    private var canFace = AtomicBoolean(true)
    private fun registerMessage() {
        // 接受停止消息
        MessageProcessor.registerEventProcessor(this, object : MessageProcessor.StopLivingMessageProcessor {
            override fun process(data: VoidResult) {
                // Stop messages are acted on only while publishing, so a message that arrives
                // before liveStart succeeds or after teardown does nothing.
                if (publishing) {
                    setVoiceFinish()
                }
            }
        })
    }

    init {
        // Registering here means engine callbacks such as onJoinChannelSuccess reach this instance
        // from construction on.
        AgoraManager.mHandler.addHandler(this)
    }

    /**
     * Set to true only after the liveStart request converts without throwing, and set back to
     * false by setVoiceFinish.
     */
    var publishing = false

    private fun startFinishDisposable() {
        logger(this, "Beauty 开始关闭倒计时")
        // Disposing any earlier timer first keeps at most one countdown pending.
        finishDisposable?.dispose()
        // Emits once after 10 seconds. liveStop then runs with the default needFinal, so
        // setVoiceFinish also runs, and the face listener is detached so no new countdown starts.
        // Errors from the timer are ignored.
        finishDisposable = Observable.timer(10, TimeUnit.SECONDS)
            .subscribe({
                liveStop(StopLiveForm("NoFaceStop"))
                (AgoraManager.mVideoManager?.getPreprocessor() as? PreprocessorSenseTime)?.stRenderer?.setmFaceCountListener(
                    null
                )
            }, {

            })
    }

    // 加入声网房间
    fun joinChannel() {
        val token = publishData.value?.pushInfo?.authToken
        val channel = publishData.value?.pushInfo?.channel

        // With no token or channel the method returns silently: no join and no stop request.
        if (token.isNullOrEmpty() || channel == null) {
            return
        }
        val joinResult =
            AgoraManager.mRtcEngine?.joinChannel(token, channel
                , null, SessionUtils.getUserId().toInt())
        // joinResult is null when the engine is missing, and null != 0 holds, so a missing engine
        // also triggers liveStop, just as a nonzero error code does.
        if (joinResult != 0) {
            liveStop(StopLiveForm())
        }
        // There is no return after a failed join, so the speakerphone is still switched on and the
        // result is logged.
        AgoraManager.mRtcEngine?.setEnableSpeakerphone(true)
        ChannelCodeHelper.logger.info("$this joinResult = $joinResult")
    }

    // 开启直播
    fun liveStart() {
        viewModelScope.launch {
            // publishing and uploadFlag change only if the request and dataConvert complete
            // without throwing. Errors are swallowed.
            request(requestBlock = {
                val root = socialService.liveStart()
                root.dataConvert()
                publishing = true
                uploadFlag.value = true
            }, errorBlock = {

            })
        }
    }

    // 结束直播
    fun liveStop(form: StopLiveForm, needFinal: Boolean = true) {
        // Passing needFinal = false reports the stop to the server without tearing down the local
        // session. Teardown sits in finallyBlock, so it runs whether the stop request succeeds or
        // fails.
        viewModelScope.launch {
            request(requestBlock = {
                val root = socialService.liveStop(form)
                root.dataConvert()
            }, errorBlock = {

            }, finallyBlock = {
                if (needFinal) {
                    setVoiceFinish()
                }
            })
        }
    }

    /**
     * Only logs the first remote frame. onFirstRemoteVideoDecoded and onLocalVideoStats do
     * nothing.
     */
    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        ChannelCodeHelper.logger.info("onFirstRemoteVideoDecoded 2 uid=$uid  width=$width height=$height elapsed=$elapsed")
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {

    }

    override fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {
    }

    override fun onJoinChannelSuccess(channelName: String, uid: Int, elapsed: Int) {
        val channel = publishData.value?.pushInfo?.channel
        // Only the channel named in publishData starts the countdown. postValue can be called from
        // any thread.
        if (channel != null && channel == channelName) {
            countDownFlag.postValue(true)
        }

    }

    fun ready() {
        // 注册监听
        registerMessage()
        logger(this, "语音聊天准备完成")
    }

    // 设置人脸监听
    fun setFaceListener() {
        (AgoraManager.mVideoManager?.getPreprocessor() as? PreprocessorSenseTime)?.stRenderer?.setmFaceCountListener(
            object : FaceCountListener {
                override fun faceCount(count: Int) {
                    // For example, callbacks at 0 ms and 300 ms: the first clears the gate and is
                    // handled, while the second reads false and is dropped. The coroutine reopens
                    // the gate at about 1000 ms.
                    if (canFace.getAndSet(false)) {
                        faceCountData.postValue(count)
                        viewModelScope.launch(Dispatchers.IO) {
                            delay(1000L)
                            canFace.set(true)
                        }
                        // A positive count cancels the countdown. A zero count starts one only
                        // when none is pending. Null gives isDisposed null, and != false is true,
                        // so a countdown starts. An active timer gives false, so the running 10
                        // seconds are not restarted.
                        if (count > 0) {
                            logger(this, "Beauty 取消关闭倒计时")
                            finishDisposable?.dispose()
                        } else if (finishDisposable?.isDisposed != false) {
                            startFinishDisposable()
                        }
                    }
                }
            }
        )
    }

    // 挂断视频
    fun setVoiceFinish() {
        ChannelCodeHelper.logger.info("setVoiceFinish")
        // Clearing publishing first makes later stop messages no-ops. The timer is disposed before
        // the finish flag is posted and before video and channel are released.
        publishing = false
        finishDisposable?.dispose()
        finishFlag.postValue(true)
        AgoraManager.mRtcEngine?.stopPreview()
        AgoraManager.mRtcEngine?.setupLocalVideo(null)
        AgoraManager.mRtcEngine?.setupRemoteVideo(null)
        AgoraManager.mRtcEngine?.setVideoSource(null)
        AgoraManager.mVideoManager.stopCapture()
        VoiceManager.stop()
        VoiceManager.playFinish()
        leaveChannel()
        VoiceFloatingManager.hideFloatingView()
        UploadFrameManager.release()
        // 取消人脸检测
        (AgoraManager.mVideoManager?.getPreprocessor() as? PreprocessorSenseTime)?.stRenderer?.setmFaceCountListener(
            null
        )
    }

    /**
     * The remaining engine callbacks are handled as no-ops.
     */
    override fun onRequestToken() {
    }

    override fun onTokenPrivilegeWillExpire(token: String?) {
    }

    override fun onError(err: Int) {
    }

    override fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {
    }

    override fun onLastmileQuality(quality: Int) {
    }

    override fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {
    }

    override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {
    }

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
    }

    override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {
    }

    override fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {
    }

    override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
    }

    override fun onConnectionLost() {
    }

    override fun onAudioRouteChanged(routing: Int) {
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
    }

    override fun onUserOffline(uid: Int, reason: Int) {
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
    }
}
