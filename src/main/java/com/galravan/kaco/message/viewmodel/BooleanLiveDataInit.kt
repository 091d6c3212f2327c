/*
 * Creates a new, empty MutableLiveData<Boolean> each time it is called as a no-argument function.
 */
package com.galravan.kaco.message.viewmodel

import androidx.lifecycle.MutableLiveData

internal object BooleanLiveDataInit : () -> MutableLiveData<Boolean> {
    override fun invoke() = MutableLiveData<Boolean>()
}
