package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.CashInfo

/**
 * As a Function0, this object can be passed wherever a () -> c0<CashInfo> is expected.
 */
internal object `CashInfoLiveDataFactory` : Function0<c0<CashInfo>> {
    override fun invoke() = c0<CashInfo>()
}
