/*
 * Runs hang-up through model.request with three callbacks in order: server hang-up, a local
 * simulated finish message, then error handling.
 */
package com.galravan.kaco.common.viewmodel

import com.galravan.kaco.common.suger.request

internal class HangUpVoiceAction(
    private val model: PhoneCallViewModel
) {
    suspend operator fun invoke() {
        model.request(
            { HangUpVoiceSuccessAction(model)() },
            { HangUpVoiceSimulateAction(model)() },
            { HangUpVoiceErrorAction(model)() }
        )
    }
}
