package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Each invoke builds a new MutableLiveData, so callers never share one.
 */
private object BooleanLiveDataFactory : () -> MutableLiveData<Boolean> {
  override fun invoke(): MutableLiveData<Boolean> {
    return MutableLiveData()
  }
}
