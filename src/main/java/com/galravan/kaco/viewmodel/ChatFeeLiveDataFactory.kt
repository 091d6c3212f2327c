package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.ChatFee

/**
 * A new MutableLiveData<ChatFee> is created per invoke, never reused across callers.
 */
internal object `ChatFeeLiveDataFactory` : Function0<MutableLiveData<ChatFee>> {
    override fun invoke() = MutableLiveData<ChatFee>()
}
