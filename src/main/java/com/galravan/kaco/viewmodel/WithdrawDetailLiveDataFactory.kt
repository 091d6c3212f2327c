/*
 * Acts as a zero-argument function producing holders for RootListData<WithdrawDetailItem>; because
 * no initial value is passed, observers see nothing until one is set.
 */
package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.bean.beans.WithdrawDetailItem

/**
 * Each call produces a new MutableLiveData for RootListData<WithdrawDetailItem>.
 */
internal object `WithdrawDetailLiveDataFactory` :
    Function0<MutableLiveData<RootListData<WithdrawDetailItem>>> {
    override fun invoke() = MutableLiveData<RootListData<WithdrawDetailItem>>()
}
