package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.c0

internal object HideCardFlagFactory : () -> c0<Boolean> {
    /**
     * Each call builds a new instance, so holders never share one.
     */
    override fun invoke(): c0<Boolean> = c0()
}
