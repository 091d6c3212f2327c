package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.UserBasic

/**
 * Each call yields its own MutableLiveData<UserBasic>; nothing is held between calls.
 */
internal object `UserBasicLiveDataFactory2` : Function0<MutableLiveData<UserBasic>> {
    override fun invoke() = MutableLiveData<UserBasic>()
}
