package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.GreetInfoBean

/**
 * Every invoke returns a distinct MutableLiveData<GreetInfoBean>; this object keeps no state.
 */
internal object `GreetInfoLiveDataFactory` : Function0<MutableLiveData<GreetInfoBean>> {
    override fun invoke() = MutableLiveData<GreetInfoBean>()
}
