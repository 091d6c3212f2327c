/*
 * Each invoke returns BalanceUtils.balance, typed as LiveData so callers get no setter.
 */
package com.galravan.kaco.viewmodel

import androidx.lifecycle.LiveData
import com.galravan.kaco.common.utils.BalanceUtils

private object BalanceLiveDataFactory : () -> LiveData<Long> {
  override fun invoke(): LiveData<Long> {
    return BalanceUtils.balance
  }
}
