/*
 * Fetches call pricing for a form and exposes it as LiveData: queryPriceData launches in
 * viewModelScope, converts the social service response to NetCallPriceBean and stores it in
 * priceBean, while the second block passed to request sets errorState to true.
 */
package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galravan.kaco.common.bean.beans.NetCallPriceBean
import com.galravan.kaco.common.bean.forms.CallPriceForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.SocialService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request

import kotlinx.coroutines.launch

class CallAttentionViewModel : BaseViewModel() {
    var targetId = 0L

    /**
     * Built on the first query only.
     */
    private val socialService: SocialService by lazy {
        Requests.create(SocialService::class.java)
    }

    var source = ""

    //通话价格配置
    val priceBean: MutableLiveData<NetCallPriceBean> by lazy { MutableLiveData<NetCallPriceBean>() }

    //错误的状态
    val errorState: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * 查询通话价格
     */
    fun queryPriceData(form: CallPriceForm) {
        viewModelScope.launch {
            request({
                val priceBean = socialService.netcallPrice(form).dataConvert<NetCallPriceBean>()
                // The class qualifier is needed because the local priceBean shadows the property;
                // setting value directly works because viewModelScope runs on the main dispatcher.
                this@CallAttentionViewModel.priceBean.value = priceBean
            }, {
                errorState.value = true
            })
        }

    }
}
