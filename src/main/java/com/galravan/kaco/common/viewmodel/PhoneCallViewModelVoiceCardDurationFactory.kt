package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.c0

object PhoneCallViewModelVoiceCardDurationFactory : () -> c0<Long> {

    /**
     * A new holder per call, so each caller owns its duration state.
     */
    override fun invoke(): c0<Long> = c0()
}
