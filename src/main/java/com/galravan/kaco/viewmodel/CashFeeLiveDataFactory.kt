package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.CashFee

/**
 * Each invoke builds a new c0, so two calls never return one object.
 */
internal object `CashFeeLiveDataFactory` : Function0<c0<CashFee>> {
    override fun invoke() = c0<CashFee>()
}
