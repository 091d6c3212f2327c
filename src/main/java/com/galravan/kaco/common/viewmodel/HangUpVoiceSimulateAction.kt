/*
 * Builds a CONMMUNICATION_FINISH message locally, without a server call. Duration is
 * model.duration, or 0 when unset, totalBeans is 0 and isSelfSimulate is true. The message is
 * tagged with model.callId.
 */
package com.galravan.kaco.common.viewmodel

import com.galravan.kaco.common.bean.message.VoiceCommunicationSimulate

internal class HangUpVoiceSimulateAction(
    private val model: PhoneCallViewModel
) {
    suspend operator fun invoke() {
        model.sendSimulateMessage(
            VoiceCommunicationSimulate(
                "CONMMUNICATION_FINISH",
                model.mCallType,
                duration = model.duration.value ?: 0,
                totalBeans = 0,
                isSelfSimulate = true,
                callId = model.callId
            )
        )
    }
}
