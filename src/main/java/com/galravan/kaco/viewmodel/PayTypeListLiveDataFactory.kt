package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.PayType

/**
 * Each invoke yields a fresh MutableLiveData holding the read-only List<PayType>.
 */
internal object `PayTypeListLiveDataFactory` : Function0<MutableLiveData<List<PayType>>> {
    override fun invoke() = MutableLiveData<List<PayType>>()
}
