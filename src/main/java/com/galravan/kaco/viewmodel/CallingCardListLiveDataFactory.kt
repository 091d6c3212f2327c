package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.bean.beans.CallingCardItem

/**
 * New c0 per invoke; the list type itself is non-null.
 */
private object CallingCardListLiveDataFactory : () -> c0<RootListData<CallingCardItem>> {
  override fun invoke(): c0<RootListData<CallingCardItem>> {
    return c0()
  }
}
