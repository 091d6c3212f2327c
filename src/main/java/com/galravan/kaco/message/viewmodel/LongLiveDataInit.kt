/*
 * Creates a new, empty MutableLiveData<Long> on every invocation, with no initial value.
 */
package com.galravan.kaco.message.viewmodel

import androidx.lifecycle.MutableLiveData

internal object LongLiveDataInit : () -> MutableLiveData<Long> {
    override fun invoke() = MutableLiveData<Long>()
}
