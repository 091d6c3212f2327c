/*
 * Clears model.callInfoing when a call-info request completes.
 */
package com.galravan.kaco.common.viewmodel

internal class GetVoiceCallInfoFinallyAction(
    private val model: PhoneCallViewModel
) {
    suspend operator fun invoke() {
        model.callInfoing = false
    }
}
