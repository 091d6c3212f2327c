package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.c0

object PhoneCallViewModelUpdateDurationParamsFlagFactory : () -> c0<Boolean> {

    /**
     * A new holder per call, built with no initial argument.
     */
    override fun invoke(): c0<Boolean> = c0()
}
