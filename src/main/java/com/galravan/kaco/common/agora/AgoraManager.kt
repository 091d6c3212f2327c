/*
 * Holds one process-wide RTC engine and one camera video manager and sets them up for live
 * broadcasting. initAgora must run first, because it stores the context that the lazily created
 * camera manager needs and creates the engine with the shared event handler. setupProfile then
 * picks either audio only or video fed to the engine through a custom video source with fixed
 * encoder settings. setCameraVideoManagerProfile adds camera logging and stops capture on errors,
 * and stop halts all capture channels.
 */
package com.galravan.kaco.common.agora

import android.content.Context

import com.galravan.kaco.common.agora.handler.AgoraEventHandler
import com.galravan.kaco.common.suger.logger
import com.galravan.kaco.common.utils.ULog

import io.agora.capture.video.camera.CameraVideoManager
import io.agora.capture.video.camera.VideoCapture
import io.agora.capture.video.camera.VideoModule
import io.agora.rtc.Constants
import io.agora.rtc.RtcEngine
import io.agora.rtc.video.VideoEncoderConfiguration

object AgoraManager {

    /**
     * Must be set by initAgora before mVideoManager is first read, or reading this lateinit
     * property throws.
     */
    lateinit var mContext : Context

    /**
     * Stays null if engine creation fails, so the safe calls below then do nothing.
     */
    var mRtcEngine : RtcEngine? = null

    val mHandler : AgoraEventHandler = AgoraEventHandler()

    /**
     * Built on first access, using the context that initAgora stored.
     */
    val mVideoManager : CameraVideoManager by lazy{
        CameraVideoManager(mContext, PreprocessorSenseTime(mContext))
    }

    fun initAgora(context : Context) {

        mContext = context

        try {
            /** 创建 Rtc 引擎 */
            mRtcEngine = RtcEngine.create(context, "YOUR_AGORA_APP_ID", mHandler)
            /** 设置频道类型为直播, 具体内容可以参考官方文档 */
            mRtcEngine?.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
            ULog.i("AGORA 初始化完成")
        } catch (e: Exception) {
            // The error is only printed, and mRtcEngine keeps whatever value it had before.
            e.printStackTrace()
        }
    }

    fun setCameraVideoManagerProfile() {
        mVideoManager.setCameraStateListener(object : VideoCapture.VideoCaptureStateListener {
            override fun onCameraCaptureError(error: Int, message: String) {
                logger(this, "onCameraCaptureError: error = $error , message = $message")
                // Any camera error stops capture.
                mVideoManager.stopCapture()
            }

            override fun onCameraClosed() {
                logger(this, "onCameraClosed!")
            }

            override fun onFirstCapturedFrame(width: Int, height: Int) {
                logger(this, "onFirstCapturedFrame: width = $width , height = $height")
            }
        })

    }

    fun setupProfile(videoEnabled: Boolean) {

        mRtcEngine?.adjustRecordingSignalVolume(100)

        if (!videoEnabled) {
            mRtcEngine?.enableAudio()
            mRtcEngine?.disableVideo()
        } else {

            // Reading the property forces the lazy camera manager to be created before video is
            // enabled.
            mVideoManager.toString()

            mRtcEngine?.enableVideo()
            mRtcEngine?.enableDualStreamMode(false)
            /** 使用第三方自定义视频源的接入方式 */
            mRtcEngine?.setVideoSource(RtcVideoConsumer())
            // Encodes at 960x480 and 15 fps with the standard bitrate, with portrait orientation
            // fixed.
            mRtcEngine!!.setVideoEncoderConfiguration(VideoEncoderConfiguration(
                VideoEncoderConfiguration.VideoDimensions(960, 480),
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT))
            mRtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        }

    }

    fun stop() {
        // Stops all channels of the shared video module and does not touch mRtcEngine.
        VideoModule.instance().stopAllChannels()
    }

}
