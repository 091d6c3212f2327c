package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0

/**
 * Each invoke builds a new c0, so callers never share one.
 */
private object BooleanLiveDataFactory3 : () -> c0<Boolean> {
  override fun invoke(): c0<Boolean> {
    return c0()
  }

}
