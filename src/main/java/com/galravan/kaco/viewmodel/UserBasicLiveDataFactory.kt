package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.UserBasic

/**
 * Each invoke builds a new MutableLiveData, so callers never share one.
 */
private object UserBasicLiveDataFactory : () -> MutableLiveData<UserBasic?> {
  override fun invoke(): MutableLiveData<UserBasic?> {
    return MutableLiveData()
  }
}
