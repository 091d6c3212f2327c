/*
 * Ends a cancelled call locally by picking a toast and a simulated message from the cancel type,
 * then calls setVoiceFinish.
 */
package com.galravan.kaco.common.viewmodel

import com.galravan.kaco.common.R
import com.galravan.kaco.common.bean.message.VoiceCommunicationSimulate
import com.galravan.kaco.common.utils.ToastUtils

suspend fun PhoneCallViewModel.cancelVoiceFinished(type: String) {
    // Only the exact string "Timeout" maps to RECEIVE_NOT_ACCEPT; any other type, including an
    // empty one, sends CANCEL.
    if (type == "Timeout") {
        ToastUtils.show(R.string.str_call_unanswered)
        sendSimulateMessage(
            VoiceCommunicationSimulate(
                "RECEIVE_NOT_ACCEPT",
                mCallType
            )
        )
    } else {
        ToastUtils.show(R.string.str_call_cancelled)
        sendSimulateMessage(
            VoiceCommunicationSimulate(
                "CANCEL",
                mCallType
            )
        )
    }
    setVoiceFinish()
}
