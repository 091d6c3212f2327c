/*
 * Declares one no-argument callback for when recording reaches its limit.
 */
package com.galravan.kaco.common.interfaces

/**
 * 录音到达最长时长。
 */
interface VoiceMaxDurationListener {
    fun onEnd()
}
