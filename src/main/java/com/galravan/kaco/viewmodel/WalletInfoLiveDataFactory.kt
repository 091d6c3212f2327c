package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galravan.kaco.common.bean.beans.WalletInfo

/**
 * No caching here, so every call creates a distinct MutableLiveData<WalletInfo>.
 */
internal object `WalletInfoLiveDataFactory` : Function0<MutableLiveData<WalletInfo>> {
    override fun invoke() = MutableLiveData<WalletInfo>()
}
