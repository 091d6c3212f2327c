/*
 * Submits user feedback and loads the list of feedback types through a lazily created UserService,
 * exposing each outcome as LiveData for the screen to observe. Both calls launch in viewModelScope
 * and go through the shared request helper with showLoading set.
 */
package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.bean.beans.FeedbackType
import com.galravan.kaco.common.bean.forms.EmptyForm
import com.galravan.kaco.common.bean.forms.FeedBackSubmitForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import kotlinx.coroutines.launch

class FeedBackViewModel : BaseViewModel(){
    /**
     * Built on first access, so the service is created only once a request is made.
     */
    private val userService:UserService by lazy {
        Requests.create(UserService::class.java)
    }

    val feedbackTypes:MutableLiveData<List<FeedbackType>> by lazy {
        MutableLiveData<List<FeedbackType>>()
    }

    val submitResult:MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    fun feedbackSubmit(type:String,email:String,description:String,pics:String){
        viewModelScope.launch {
            request(
                {
                    userService.feedbackSubmit(FeedBackSubmitForm(
                        type,
                        email,
                        description,
                        pics
                    )).dataConvert()
                    // Reached only after dataConvert returns; this class never posts false, so
                    // observers see only successful submits.
                    submitResult.value = true
                },
                {},
                showLoading = true
            )
        }
    }

    fun queryFeedbackType(){
        viewModelScope.launch {
            request(
                {
                    // Replaces the whole list with the converted response each time the query
                    // runs.
                    feedbackTypes.value = userService.queryFeedbackType(EmptyForm()).dataConvert()
                },
                {},
                showLoading = true
            )
        }
    }
}
