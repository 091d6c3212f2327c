/*
 * View model that, when saveTeachVideo is called, starts a coroutine in its own scope that sends
 * the video id to the user service and converts the reply, without handing any result back to the
 * caller.
 */
package com.galravan.kaco.common.ui.video

import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.basic.VoidResult
import com.galravan.kaco.common.bean.forms.SaveTeachVideoForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import kotlinx.coroutines.launch

class VideoPageModel : BaseViewModel() {
    /**
     * The service proxy is built by Requests on first use and reused for every later call.
     */
    private val mUserService: UserService by lazy { Requests.create(UserService::class.java) }

    fun saveTeachVideo(videoId: Long) {
        viewModelScope.launch {
            request {
                val root = mUserService.saveTeachVideo(SaveTeachVideoForm(videoId))
                val stu: VoidResult = root.dataConvert()
            }
        }
    }
}
