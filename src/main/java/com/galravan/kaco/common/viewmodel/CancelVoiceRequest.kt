/*
 * Runs cancelVoiceNetcall through request, ignoring errors via the empty cancelVoiceOnError and
 * handing the same type to cancelVoiceFinished as onFinished.
 */
package com.galravan.kaco.common.viewmodel

import com.galravan.kaco.common.suger.request

suspend fun PhoneCallViewModel.cancelVoiceRequest(type: String) {
    with(this) {
        request(
            onRequest = { cancelVoiceNetcall(type) },
            onError = { cancelVoiceOnError() },
            onFinished = { cancelVoiceFinished(type) }
        )
    }
}
