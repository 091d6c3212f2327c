package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.ChatFee

/**
 * A new c0<ChatFee> is created per invoke, never reused across callers.
 */
internal object `ChatFeeLiveDataFactory` : Function0<c0<ChatFee>> {
    override fun invoke() = c0<ChatFee>()
}
