/*
 * Plays the call-ended beep on the voice-call stream through one lazily created ToneGenerator,
 * shared by all methods, each synchronized on the object. After destroy frees it, the next
 * playFinish creates a new one.
 */
package com.galravan.kaco.common.manager

import android.media.AudioManager
import android.media.ToneGenerator

/**
 * 通话提示音：stop 停止正在响的提示音，playFinish 响一声挂断提示，destroy 释放。
 */
object VoiceManager {

    private const val FINISH_TONE_MS = 400

    private var tone: ToneGenerator? = null

    @Synchronized
    private fun generator(): ToneGenerator? {
        if (tone == null) {
            tone = try {
                // Half of the maximum volume. If creation fails, tone stays null and is tried
                // again on the next playFinish.
                ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME / 2)
            } catch (e: RuntimeException) {
                // 设备不给音频资源时不响
                null
            }
        }
        return tone
    }

    @Synchronized
    fun stop() {
        // Stops only an existing generator and never creates one.
        tone?.stopTone()
    }

    /** The short "call ended" beep. */
    @Synchronized
    fun playFinish() {
        generator()?.startTone(ToneGenerator.TONE_PROP_PROMPT, FINISH_TONE_MS)
    }

    @Synchronized
    fun destroy() {
        tone?.release()
        tone = null
    }
}
