/*
 * Changes the user's nickname on the server and reports success or failure through resultLive.
 * updateNickname rejects empty or unchanged names at once and otherwise launches a request in
 * viewModelScope. On success it stores the name in the session, posts a UserBasicInfoForm event
 * and remembers the name as the current nickname.
 */
package com.galravan.kaco.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.bean.forms.UpdateUserInfoForm
import com.galravan.kaco.common.bean.forms.UserBasicInfoForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.SessionUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class UpdateNicknameViewModel : BaseViewModel() {
    private val userService by lazy { Requests.create(UserService::class.java) }

    /**
     * Blocks overlapping requests: it is set before launch and cleared only in onFinished, so
     * calls in between return silently.
     */
    private var updating = false

    private var nickname = ""

    val resultLive by lazy { MutableLiveData<Boolean>() }

    fun setNickname(name: String) {
        nickname = name
    }

    fun getNickname(): String {
        return nickname
    }

    fun updateNickname(name: String) {
        if (updating) return
        // For example, a current nickname "Ann" and input "Ann" post false and send no request.
        if (name.isEmpty() || name == getNickname()) {
            resultLive.value = false
            return
        }
        updating = true
        viewModelScope.launch {
            request({
                userService.updateNickname(UpdateUserInfoForm(name)).dataConvert(intArrayOf(1015))
                SessionUtils.setNickName(name)
                resultLive.value = true
                EventBus.getDefault().post(UserBasicInfoForm())
                setNickname(name)
            }, {
                resultLive.value=false
            }, onFinished = {
                updating = false
            })
        }
    }
}
