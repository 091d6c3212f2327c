package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.basic.RootListData

/**
 * Each call constructs its own c0 typed to RootListData<String>.
 */
internal object `RootListStringLiveDataFactory` : Function0<c0<RootListData<String>>> {
    override fun invoke() = c0<RootListData<String>>()
}
