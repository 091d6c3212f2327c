package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.TaskGiftItem

/**
 * Each invoke builds a new c0, so callers never share one.
 */
private object TaskGiftLiveDataFactory : () -> c0<TaskGiftItem?> {
  override fun invoke(): c0<TaskGiftItem?> {
    return c0()
  }
}
