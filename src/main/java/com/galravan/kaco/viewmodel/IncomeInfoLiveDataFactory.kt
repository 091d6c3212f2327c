package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.IncomeInfo

/**
 * Every invoke constructs an independent MutableLiveData<IncomeInfo>, and no state is kept.
 */
internal object `IncomeInfoLiveDataFactory` : Function0<MutableLiveData<IncomeInfo>> {
    override fun invoke() = MutableLiveData<IncomeInfo>()
}
