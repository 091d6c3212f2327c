package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.IncomeInfo

/**
 * Every invoke constructs an independent c0<IncomeInfo>, and no state is kept.
 */
internal object `IncomeInfoLiveDataFactory` : Function0<c0<IncomeInfo>> {
    override fun invoke() = c0<IncomeInfo>()
}
