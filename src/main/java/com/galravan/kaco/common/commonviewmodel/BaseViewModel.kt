package com.galravan.kaco.common.commonviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galravan.kaco.common.basic.NetState

/**
 * 页面 ViewModel 的基类。请求用 common.suger.request 在 viewModelScope 里发起，
 * 传 display/showLoading 时加载状态经 loadState 发给页面(LOADING → SUCCESS / NETWORK_ERROR)。
 */
open class BaseViewModel : ViewModel() {

    val loadState: MutableLiveData<NetState> by lazy {
        MutableLiveData<NetState>()
    }
}
