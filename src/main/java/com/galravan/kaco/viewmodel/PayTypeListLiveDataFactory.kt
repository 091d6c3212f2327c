package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.PayType

/**
 * Each invoke yields a fresh c0 holding the read-only List<PayType>.
 */
internal object `PayTypeListLiveDataFactory` : Function0<c0<List<PayType>>> {
    override fun invoke() = c0<List<PayType>>()
}
