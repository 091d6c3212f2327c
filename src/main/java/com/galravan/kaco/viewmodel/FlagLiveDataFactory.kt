package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * The same shape as BooleanLiveDataFactory5, and each call creates a separate MutableLiveData<Boolean>.
 */
internal object `FlagLiveDataFactory` : Function0<MutableLiveData<Boolean>> {
    override fun invoke() = MutableLiveData<Boolean>()
}
