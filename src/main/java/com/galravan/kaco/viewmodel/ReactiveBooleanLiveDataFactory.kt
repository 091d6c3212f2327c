package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.basic.ReactiveData

/**
 * Each invoke wraps ReactiveData<Boolean> in a newly constructed MutableLiveData.
 */
internal object `ReactiveBooleanLiveDataFactory` : Function0<MutableLiveData<ReactiveData<Boolean>>> {
    override fun invoke() = MutableLiveData<ReactiveData<Boolean>>()
}
