package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.CashParams

/**
 * No instance is cached; every invoke constructs a separate MutableLiveData<CashParams>.
 */
internal object `CashParamsLiveDataFactory` : Function0<MutableLiveData<CashParams>> {
    override fun invoke() = MutableLiveData<CashParams>()
}
