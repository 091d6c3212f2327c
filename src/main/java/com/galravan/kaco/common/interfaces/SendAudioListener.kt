/*
 * Declares one callback that hands over a finished recording as an HQVoiceMessage.
 */
package com.galravan.kaco.common.interfaces

import io.rong.message.HQVoiceMessage

/**
 * 录音结束，得到可以发送的语音消息。
 */
interface SendAudioListener {
    fun sendAudio(hqMessage: HQVoiceMessage)
}
