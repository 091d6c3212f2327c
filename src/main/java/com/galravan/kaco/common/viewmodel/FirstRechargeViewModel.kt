/*
 * Fetches first-recharge details and discount info through UserService and publishes each parsed
 * result to its own LiveData for observers. Each fetch runs in its own coroutine, so repeated
 * calls can overlap and the last completed response stays as the value.
 */
package com.galravan.kaco.common.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSONObject
import com.galravan.kaco.common.bean.beans.DiscountInfo
import com.galravan.kaco.common.bean.beans.FirstRechargeBean
import com.galravan.kaco.common.bean.forms.EmptyForm
import com.galravan.kaco.common.commonviewmodel.BaseApplicationViewModel
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import kotlinx.coroutines.launch

class FirstRechargeViewModel(application: Application) : BaseApplicationViewModel(application) {

    /**
     * Built on first use and then reused by both fetches.
     */
    private val mUserService by lazy { Requests.create(UserService::class.java) }
    val firstRechargeBean by lazy { MutableLiveData<FirstRechargeBean>() }
    val discountInfoLiveData by lazy { MutableLiveData<DiscountInfo>() }


    /**
     * wallet 是否钱包充值 ，默认False
     */
    fun getFirstRechargeData(isWallet:String="False") {
        // The coroutine belongs to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {

            request({
                val json = JSONObject().apply {
                    // Sent as a string, so the default is the text False, not a boolean.
                    put("wallet", isWallet)
                }
                val response = mUserService.getFirstRechargeInfo(json)
                firstRechargeBean.value = dataConvert<FirstRechargeBean>(response)
            })
        }
    }

    fun getDiscountInfo(){
        viewModelScope.launch {
            request({
                discountInfoLiveData.value = dataConvert<DiscountInfo>(mUserService.getDiscountInfo(EmptyForm()))
            })
        }
    }
}
