/*
 * Produces a new MutableLiveData of Boolean with no initial value on each invocation.
 */
package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.MutableLiveData

object PhoneCallViewModelUpdateDurationParamsFlagFactory : () -> MutableLiveData<Boolean> {

    override fun invoke(): MutableLiveData<Boolean> = MutableLiveData()
}
