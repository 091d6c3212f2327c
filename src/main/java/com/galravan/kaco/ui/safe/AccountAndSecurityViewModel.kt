/*
 * Fetches the user's account settings from UserService and publishes them through
 * accountSettingLiveData, which the activity observes. Each call to loadAccountSettings starts a
 * new request in viewModelScope.
 */
package com.galravan.kaco.ui.safe

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.galravan.kaco.common.bean.beans.UserAccountSetting
import com.galravan.kaco.common.bean.forms.EmptyForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request

import kotlinx.coroutines.launch

class AccountAndSecurityViewModel : BaseViewModel() {

    private val userService by lazy { Requests.create(UserService::class.java) }

    val accountSettingLiveData by lazy { MutableLiveData<UserAccountSetting>() }

    fun loadAccountSettings() {
        viewModelScope.launch {
            // On success the converted response replaces the LiveData value; the failure callback
            // is empty, so observers keep the previous value.
            request({ accountSettingLiveData.value = userService.getUserAccountSettings(EmptyForm()).dataConvert() }, {
                // failures need no extra handling here
            })
        }
    }
}
