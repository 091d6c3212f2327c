/*
 * Listener contract for engine events delivered through AgoraEventHandler. Every method has an
 * empty default body, so an implementation overrides only the events it needs and ignores the
 * rest. Parameters match the engine callbacks, except that the channel name is non-null.
 */
package com.galravan.kaco.common.agora.handler

import io.agora.rtc.IRtcEngineEventHandler

/**
 * 声网引擎回调的监听者，由 AgoraEventHandler 分发；只需实现关心的回调
 */
interface EventHandler {
    fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {}

    fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {}

    fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {}

    /**
     * channelName is never null here because the dispatcher turns a null channel into "".
     */
    fun onJoinChannelSuccess(channelName: String, uid: Int, elapsed: Int) {}

    fun onRequestToken() {}

    fun onTokenPrivilegeWillExpire(token: String?) {}

    fun onError(err: Int) {}

    fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {}

    fun onLastmileQuality(quality: Int) {}

    fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?) {}

    fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {}

    fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {}

    fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {}

    fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {}

    fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {}

    fun onConnectionLost() {}

    fun onAudioRouteChanged(routing: Int) {}

    fun onConnectionStateChanged(state: Int, reason: Int) {}

    fun onUserOffline(uid: Int, reason: Int) {}

    fun onUserJoined(uid: Int, elapsed: Int) {}
}
