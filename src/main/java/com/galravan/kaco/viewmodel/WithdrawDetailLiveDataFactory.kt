package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.bean.beans.WithdrawDetailItem

/**
 * Each call produces a new c0 for RootListData<WithdrawDetailItem>.
 */
internal object `WithdrawDetailLiveDataFactory` :
    Function0<c0<RootListData<WithdrawDetailItem>>> {
    override fun invoke() = c0<RootListData<WithdrawDetailItem>>()
}
