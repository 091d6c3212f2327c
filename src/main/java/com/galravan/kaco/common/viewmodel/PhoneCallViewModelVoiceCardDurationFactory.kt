/*
 * Returns a fresh MutableLiveData of Long with no initial value on each invocation.
 */
package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.MutableLiveData

object PhoneCallViewModelVoiceCardDurationFactory : () -> MutableLiveData<Long> {

    override fun invoke(): MutableLiveData<Long> = MutableLiveData()
}
