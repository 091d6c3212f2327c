package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * The MutableLiveData<Long> holds a boxed Long; each invoke makes a new one.
 */
internal object `LongLiveDataFactory` : Function0<MutableLiveData<Long>> {
    override fun invoke() = MutableLiveData<Long>()
}
