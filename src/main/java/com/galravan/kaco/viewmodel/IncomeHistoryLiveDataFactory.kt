package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.bean.beans.IncomeHistoryItem

/**
 * Each invoke gives a separate c0 for RootListData<IncomeHistoryItem>.
 */
internal object `IncomeHistoryLiveDataFactory` : Function0<c0<RootListData<IncomeHistoryItem>>> {
    override fun invoke() = c0<RootListData<IncomeHistoryItem>>()
}
