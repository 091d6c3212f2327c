/*
 * Acts as a zero-argument function producing holders for RootListData<IncomeHistoryItem>; the
 * no-argument constructor leaves each holder's value null until set.
 */
package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.bean.beans.IncomeHistoryItem

/**
 * Each invoke gives a separate MutableLiveData for RootListData<IncomeHistoryItem>.
 */
internal object `IncomeHistoryLiveDataFactory` : Function0<MutableLiveData<RootListData<IncomeHistoryItem>>> {
    override fun invoke() = MutableLiveData<RootListData<IncomeHistoryItem>>()
}
