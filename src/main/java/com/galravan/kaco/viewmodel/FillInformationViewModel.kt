/*
 * Holds the state of a profile-filling sign-up screen and submits it. The screen sets phone,
 * inviteCode and LiveData fields such as birthday, while uploadHeadPic stores the uploaded
 * avatar's result in headPic. signUp later reads headPic and birthday into the form, along with
 * its own nickname, sex, country and lang arguments. On success the returned Session is stored,
 * RongCloudManager connects and signUpSuccess becomes true; on failure it becomes false. Clicks
 * and outcomes are each reported through StatisticManager.
 */
package com.galravan.kaco.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.basic.ResponseError
import com.galravan.kaco.common.bean.forms.SignUpForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.database.table.Session
import com.galravan.kaco.common.manager.RongCloudManager
import com.galravan.kaco.common.manager.aliyunoss.OssUpLoadManager
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.statistics.StatisticManager
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.logger
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.LoginStatusUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.SharedPreferencesUtils
import com.galravan.kaco.common.utils.TimeUtils
import java.util.Date
import kotlinx.coroutines.launch

class FillInformationViewModel : BaseViewModel() {

    /**
     * Created by Requests on first use, so the service is only built when signUp first runs.
     */
    private val userService: UserService by lazy { Requests.create(UserService::class.java) }

    /**
     * Must be set by the caller before signUp, because it is copied into the form as-is and stays
     * empty otherwise.
     */
    var phone = ""
    var inviteCode = ""

    //昵称
    val nickname: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val nicknameValid: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //性别
    val sex: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val sexSelected: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //头像
    val headPic: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    val headPicUrl: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    //地区
    val country: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    //用户协议同意
    val termsAccepted: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    var email = ""

    //生日
    val birthday: MutableLiveData<Date> by lazy { MutableLiveData<Date>() }

    //加载状态
    val loading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    //登录状态
    val loginStatus: LiveData<Boolean> by lazy { LoginStatusUtils.loginStatus }


    //登录/注册成功状态
    val signUpSuccess: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }



    /**
     * The form takes nickname, sex and country from these arguments, not from the LiveData fields
     * of the same names. An unset birthday or headPic goes into the form as null.
     */
    fun signUp(nickname: String, sex: String, country: String, lang: String) {
        StatisticManager.loginEventStatistic("CLICK_SIGN_UP")
        viewModelScope.launch {
            request({
                val form = SignUpForm(
                    phone,
                    nickname,
                    headPic.value,
                    birthday.value?.let { TimeUtils.formatTime(it.time, TimeUtils.TIME_FORMAT_YEAR_2) },
                    sex,
                    inviteCode,
                    country,
                    lang,
                    SharedPreferencesUtils.getString("branch_referring_params", "")
                )
                // The session is stored and the connection started before signUpSuccess is set, so
                // observers that react to success find the session already saved.
                val session = userService.signUp(form).dataConvert<Session>()
                SessionUtils.setSession(session)
                RongCloudManager.connectRongCloudServerWithComplete(isSignUp = true)
                signUpSuccess.value = true
                StatisticManager.loginEventStatistic("CLICK_SIGN_UP_DONE")
            }, {
                signUpSuccess.value = false
                // Only a ResponseError carries busiMessage; any other failure is reported with an
                // empty message.
                val errorMsg = (it as? ResponseError)?.busiMessage
                StatisticManager.loginEventStatistic("CLICK_SIGN_UP_DONE",errorMsg = errorMsg?:"")
            })
        }

    }

    //上传头像
    fun uploadHeadPic(path: String) {
        StatisticManager.loginEventStatistic("CLICK_HEAD_PIC")
        // One path is uploaded under "user/head". The callback reports success as the integer 1.
        OssUpLoadManager.uploadFiles(arrayListOf(path), "user/head") { isSuccess, list ->
            if (isSuccess == 1) {
                logger("头像上传oss成功：$list")
                list?.let {
                    // With a single path, last() picks that upload's result; a null list leaves
                    // headPic unchanged but still logs the done event.
                    headPic.value = list.last()
                }
                StatisticManager.loginEventStatistic("CLICK_HEAD_PIC_DONE")
            } else {
                // Clearing headPic here makes a later signUp send no avatar instead of an earlier
                // one.
                headPic.value = null
                StatisticManager.loginEventStatistic("CLICK_HEAD_PIC_DONE",errorMsg = "头像上传oss失败")
            }
        }
    }

}
