/*
 * Runs voiceBusyNetcall through request with an empty error handler and no onFinished step.
 */
package com.galravan.kaco.common.viewmodel

import com.galravan.kaco.common.suger.request

suspend fun PhoneCallViewModel.voiceBusyRequest(callId: Long) {
    with(this@voiceBusyRequest) {
        request(onRequest = { voiceBusyNetcall(callId) }, onError = { voiceBusyOnError() })
    }
}
