package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.CashInfo

/**
 * As a Function0, this object can be passed wherever a () -> MutableLiveData<CashInfo> is expected.
 */
internal object `CashInfoLiveDataFactory` : Function0<MutableLiveData<CashInfo>> {
    override fun invoke() = MutableLiveData<CashInfo>()
}
