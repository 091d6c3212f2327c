/*
 * Each invocation returns a fresh MutableLiveData<Long> that holds no value yet.
 */
package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.MutableLiveData

val DurationProvider = { MutableLiveData<Long>() }
