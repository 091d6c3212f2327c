/*
 * Each invocation returns a fresh MutableLiveData<String> that holds no value yet.
 */
package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.MutableLiveData

val CurrentVoiceStateProvider = { MutableLiveData<String>() }
