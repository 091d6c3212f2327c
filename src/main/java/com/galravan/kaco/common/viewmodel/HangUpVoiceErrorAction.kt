/*
 * Error callback of hang-up: shows a call-terminated toast, then has the view model finish the
 * voice call.
 */
package com.galravan.kaco.common.viewmodel

import com.galravan.kaco.common.R
import com.galravan.kaco.common.utils.ToastUtils

internal class HangUpVoiceErrorAction(
    private val model: PhoneCallViewModel
) {
    suspend operator fun invoke() {
        ToastUtils.show(R.string.str_the_call_is_terminated)
        model.setVoiceFinish()
    }
}
