package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.CashParams

/**
 * No instance is cached; every invoke constructs a separate c0<CashParams>.
 */
internal object `CashParamsLiveDataFactory` : Function0<c0<CashParams>> {
    override fun invoke() = c0<CashParams>()
}
