/*
 * Wraps acceptVoiceNetcall in request, giving no onError or onFinished handler.
 */
package com.galravan.kaco.common.viewmodel

import com.galravan.kaco.common.suger.request

suspend fun PhoneCallViewModel.acceptVoiceRequest() {
    with(this) {
        request(onRequest = { acceptVoiceNetcall() })
    }
}
