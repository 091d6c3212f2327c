package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.CashFee

/**
 * Each invoke builds a new MutableLiveData, so two calls never return one object.
 */
internal object `CashFeeLiveDataFactory` : Function0<MutableLiveData<CashFee>> {
    override fun invoke() = MutableLiveData<CashFee>()
}
