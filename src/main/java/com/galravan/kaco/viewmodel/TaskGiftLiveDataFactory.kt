package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.TaskGiftItem

/**
 * Each invoke builds a new MutableLiveData, so callers never share one.
 */
private object TaskGiftLiveDataFactory : () -> MutableLiveData<TaskGiftItem?> {
  override fun invoke(): MutableLiveData<TaskGiftItem?> {
    return MutableLiveData()
  }
}
