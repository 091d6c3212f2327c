package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0

/**
 * The c0<Long> holds a boxed Long; each invoke makes a new one.
 */
internal object `LongLiveDataFactory` : Function0<c0<Long>> {
    override fun invoke() = c0<Long>()
}
