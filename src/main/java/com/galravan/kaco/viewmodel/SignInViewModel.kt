/*
 * Loads the user's sign-in record and performs a sign-in through UserService, publishing the
 * results to two LiveData fields that observers watch. Each call runs in viewModelScope inside
 * request, and the failure block passed here is empty, so an error leaves both LiveData values
 * unchanged. A successful sign-in can chain a fresh query of the record.
 */
package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.bean.beans.AwardInfoItem
import com.galravan.kaco.common.bean.beans.SignInResultBean
import com.galravan.kaco.common.bean.forms.EmptyForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import kotlinx.coroutines.launch

class SignInViewModel : BaseViewModel() {

    private val userService by lazy { Requests.create(UserService::class.java) }

    val signInLiveData by lazy { MutableLiveData<SignInResultBean>() }

    val awardInfoLiveData by lazy { MutableLiveData<AwardInfoItem>() }

    fun querySignInInfo() {
        viewModelScope.launch {
            request({
                val root = userService.getSignInList(EmptyForm())
                signInLiveData.value = root.dataConvert()
            }, {})
        }
    }

    /**
     * Defaults to true, so after the award is posted a second coroutine reloads the sign-in
     * record; pass false to skip that reload.
     */
    fun signInClick(refresh:Boolean=true) {
        viewModelScope.launch {
            request({
                val root = userService.signInClick(EmptyForm())
                awardInfoLiveData.value = root.dataConvert()
                if(refresh){
                    querySignInInfo()
                }
            }, {})
        }
    }
}
