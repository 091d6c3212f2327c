package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.UserBasic

/**
 * Each invoke builds a new c0, so callers never share one.
 */
private object UserBasicLiveDataFactory : () -> c0<UserBasic?> {
  override fun invoke(): c0<UserBasic?> {
    return c0()
  }
}
