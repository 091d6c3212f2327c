/*
 * Each invocation returns a new MutableLiveData<Boolean> with no value set.
 */
package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.MutableLiveData

val BalanceNotEnoughFastMatchStateProvider = { MutableLiveData<Boolean>() }
