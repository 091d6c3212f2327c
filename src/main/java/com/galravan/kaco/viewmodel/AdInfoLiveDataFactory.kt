package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.AdInfoBean

/**
 * Each invoke builds a new MutableLiveData, so callers never share one.
 */
private object AdInfoLiveDataFactory : () -> MutableLiveData<AdInfoBean?> {
  override fun invoke(): MutableLiveData<AdInfoBean?> {
    return MutableLiveData()
  }
}
