package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.basic.ReactiveData

/**
 * Each invoke wraps ReactiveData<Boolean> in a newly constructed c0.
 */
internal object `ReactiveBooleanLiveDataFactory` : Function0<c0<ReactiveData<Boolean>>> {
    override fun invoke() = c0<ReactiveData<Boolean>>()
}
