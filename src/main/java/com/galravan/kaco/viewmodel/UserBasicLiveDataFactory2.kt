package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.UserBasic

/**
 * Each call yields its own c0<UserBasic>; nothing is held between calls.
 */
internal object `UserBasicLiveDataFactory2` : Function0<c0<UserBasic>> {
    override fun invoke() = c0<UserBasic>()
}
