/*
 * Fetches call info for callId through model.request, passing the finally action as the complete
 * callback that clears model.callInfoing.
 */
package com.galravan.kaco.common.viewmodel

import com.galravan.kaco.common.suger.request

internal class GetVoiceCallInfoAction(
    private val model: PhoneCallViewModel,
    private val callId: Long
) {
    suspend operator fun invoke() {
        model.request(
            { GetVoiceCallInfoSuccessAction(model, callId)() },
            complete = { GetVoiceCallInfoFinallyAction(model)() }
        )
    }
}
