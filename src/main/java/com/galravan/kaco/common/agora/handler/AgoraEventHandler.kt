/*
 * Registered with the RTC engine as its single event handler, this class passes each overridden
 * callback on to every EventHandler added through addHandler, in the order they were added. The
 * list is copy-on-write, so each forEach walks a snapshot. A handler added or removed during a
 * callback does not change who receives the event being delivered. Nullable stats and result
 * objects are passed through unchanged, so handlers must accept null.
 */
package com.galravan.kaco.common.agora.handler

import io.agora.rtc.IRtcEngineEventHandler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 交给 RtcEngine 的唯一回调对象，把每个回调转发给 addHandler 注册的所有 EventHandler
 */
class AgoraEventHandler : IRtcEngineEventHandler() {

    /**
     * Copy-on-write, so dispatch iterates without locking while another thread adds or removes
     * handlers.
     */
    private val handlers = CopyOnWriteArrayList<EventHandler>()

    fun addHandler(handler: EventHandler) {
        // An equal handler already in the list is not added again, so it gets each event only
        // once.
        if (!handlers.contains(handler)) {
            handlers.add(handler)
        }
    }

    fun removeHandler(handler: EventHandler) {
        // Removing a handler that is not registered does nothing.
        handlers.remove(handler)
    }

    override fun onFirstRemoteVideoDecoded(uid: Int, width: Int, height: Int, elapsed: Int) {
        handlers.forEach { it.onFirstRemoteVideoDecoded(uid, width, height, elapsed) }
    }

    override fun onFirstRemoteVideoFrame(uid: Int, width: Int, height: Int, elapsed: Int) {
        handlers.forEach { it.onFirstRemoteVideoFrame(uid, width, height, elapsed) }
    }

    override fun onLocalVideoStats(stats: LocalVideoStats?) {
        handlers.forEach { it.onLocalVideoStats(stats) }
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        // The engine may pass a null channel, but EventHandler declares a non-null String, so null
        // becomes "".
        handlers.forEach { it.onJoinChannelSuccess(channel ?: "", uid, elapsed) }
    }

    override fun onRequestToken() {
        handlers.forEach { it.onRequestToken() }
    }

    override fun onTokenPrivilegeWillExpire(token: String?) {
        handlers.forEach { it.onTokenPrivilegeWillExpire(token) }
    }

    override fun onError(err: Int) {
        handlers.forEach { it.onError(err) }
    }

    override fun onLeaveChannel(stats: RtcStats?) {
        handlers.forEach { it.onLeaveChannel(stats) }
    }

    override fun onLastmileQuality(quality: Int) {
        handlers.forEach { it.onLastmileQuality(quality) }
    }

    override fun onLastmileProbeResult(result: LastmileProbeResult?) {
        handlers.forEach { it.onLastmileProbeResult(result) }
    }

    override fun onRtcStats(stats: RtcStats?) {
        handlers.forEach { it.onRtcStats(stats) }
    }

    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
        handlers.forEach { it.onNetworkQuality(uid, txQuality, rxQuality) }
    }

    override fun onRemoteVideoStats(stats: RemoteVideoStats?) {
        handlers.forEach { it.onRemoteVideoStats(stats) }
    }

    override fun onRemoteAudioStats(stats: RemoteAudioStats?) {
        handlers.forEach { it.onRemoteAudioStats(stats) }
    }

    override fun onFirstLocalVideoFrame(width: Int, height: Int, elapsed: Int) {
        handlers.forEach { it.onFirstLocalVideoFrame(width, height, elapsed) }
    }

    override fun onConnectionLost() {
        handlers.forEach { it.onConnectionLost() }
    }

    override fun onAudioRouteChanged(routing: Int) {
        handlers.forEach { it.onAudioRouteChanged(routing) }
    }

    override fun onConnectionStateChanged(state: Int, reason: Int) {
        handlers.forEach { it.onConnectionStateChanged(state, reason) }
    }

    override fun onUserOffline(uid: Int, reason: Int) {
        handlers.forEach { it.onUserOffline(uid, reason) }
    }

    override fun onUserJoined(uid: Int, elapsed: Int) {
        handlers.forEach { it.onUserJoined(uid, elapsed) }
    }
}
