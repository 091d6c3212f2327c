package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.AdInfoBean

/**
 * Each invoke builds a new c0, so callers never share one.
 */
private object AdInfoLiveDataFactory : () -> c0<AdInfoBean?> {
  override fun invoke(): c0<AdInfoBean?> {
    return c0()
  }
}
