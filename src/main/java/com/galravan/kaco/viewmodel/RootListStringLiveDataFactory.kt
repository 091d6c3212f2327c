package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.basic.RootListData

/**
 * Each call constructs its own MutableLiveData typed to RootListData<String>.
 */
internal object `RootListStringLiveDataFactory` : Function0<MutableLiveData<RootListData<String>>> {
    override fun invoke() = MutableLiveData<RootListData<String>>()
}
