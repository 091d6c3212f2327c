package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.GreetInfoBean

/**
 * Every invoke returns a distinct c0<GreetInfoBean>; this object keeps no state.
 */
internal object `GreetInfoLiveDataFactory` : Function0<c0<GreetInfoBean>> {
    override fun invoke() = c0<GreetInfoBean>()
}
