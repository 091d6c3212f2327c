package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0

/**
 * The same shape as BooleanLiveDataFactory5, and each call creates a separate c0<Boolean>.
 */
internal object `FlagLiveDataFactory` : Function0<c0<Boolean>> {
    override fun invoke() = c0<Boolean>()
}
