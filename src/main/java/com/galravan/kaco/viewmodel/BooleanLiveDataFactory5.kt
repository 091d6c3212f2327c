package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * The same shape as FlagLiveDataFactory, but each object's MutableLiveData<Boolean> results stay separate.
 */
internal object `BooleanLiveDataFactory5` : Function0<MutableLiveData<Boolean>> {
    override fun invoke() = MutableLiveData<Boolean>()
}
