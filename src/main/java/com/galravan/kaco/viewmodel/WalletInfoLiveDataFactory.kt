package com.galravan.kaco.viewmodel

import androidx.lifecycle.c0
import com.galravan.kaco.common.bean.beans.WalletInfo

/**
 * No caching here, so every call creates a distinct c0<WalletInfo>.
 */
internal object `WalletInfoLiveDataFactory` : Function0<c0<WalletInfo>> {
    override fun invoke() = c0<WalletInfo>()
}
