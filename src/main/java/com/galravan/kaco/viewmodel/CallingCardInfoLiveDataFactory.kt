package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.CallingCardInfo

/**
 * Each invoke builds a new MutableLiveData, so callers never share one.
 */
private object CallingCardInfoLiveDataFactory : () -> MutableLiveData<CallingCardInfo?> {
  override fun invoke(): MutableLiveData<CallingCardInfo?> {
    return MutableLiveData()
  }
}
