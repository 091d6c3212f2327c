/*
 * Singleton factory returning a new, unset MutableLiveData<Boolean> on every invocation.
 */
package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.MutableLiveData

internal object HandsFreeStateEnableFactory : () -> MutableLiveData<Boolean> {
    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
