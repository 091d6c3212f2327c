package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.CallingCardInfo

/**
 * Each invoke builds a new c0, so callers never share one.
 */
private object CallingCardInfoLiveDataFactory : () -> c0<CallingCardInfo?> {
  override fun invoke(): c0<CallingCardInfo?> {
    return c0()
  }
}
