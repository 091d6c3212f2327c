/*
 * Sends a new personal signature to the user service. On success it sets updateResult to true,
 * posts the sent form on the default EventBus and stores the value in sign. A submitting flag lets
 * only one request run at a time.
 */
package com.galravan.kaco.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.bean.forms.UserBasicInfoForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class UpdateSignViewModel : BaseViewModel() {

    private val userService: UserService by lazy { Requests.create(UserService::class.java) }

    val updateResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Holds the last signature the server accepted through updateSign, and starts empty.
     */
    var sign: String = ""

    private var submitting = false

    fun updateSign(sign: String) {
        // A call made while a request is still running is dropped, not queued.
        if (submitting) return
        submitting = true
        viewModelScope.launch {
            // Lines after dataConvert run only if it returns normally, so on a throw updateResult,
            // the event and sign all stay as they were. The completeBlock clears the flag so the
            // next call can go through.
            request(
                requestBlock = {
                    val form = UserBasicInfoForm(mySign = sign)
                    userService.updateMySign(form).dataConvert()
                    updateResult.value = true
                    EventBus.getDefault().post(form)
                    this@UpdateSignViewModel.sign = sign
                }, errorBlock = {
                }, completeBlock = {
                    submitting = false
                }
            )
        }
    }
}
