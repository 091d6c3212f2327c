package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.bean.beans.CallingCardItem

/**
 * New MutableLiveData per invoke; the list type itself is non-null.
 */
private object CallingCardListLiveDataFactory : () -> MutableLiveData<RootListData<CallingCardItem>> {
  override fun invoke(): MutableLiveData<RootListData<CallingCardItem>> {
    return MutableLiveData()
  }
}
