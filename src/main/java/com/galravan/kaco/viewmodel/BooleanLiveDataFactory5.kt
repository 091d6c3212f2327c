package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0

/**
 * The same shape as FlagLiveDataFactory, but each object's c0<Boolean> results stay separate.
 */
internal object `BooleanLiveDataFactory5` : Function0<c0<Boolean>> {
    override fun invoke() = c0<Boolean>()
}
