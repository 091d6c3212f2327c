/*
 * Drives the phone-number login flow: it checks whether a mobile is registered, sends an SMS code
 * and runs a 60-second countdown, verifies the code to get an access token, then logs in, resets a
 * password or binds a phone. Every result reaches the screen only through the MutableLiveData
 * fields, which the UI observes. areaCode needs a value before checkMobile, sendSmsCode,
 * verifySmsCode and login are called, and phoneNum before the last three. When a needed value is
 * null, these methods return quietly and post nothing. A typical order is checkMobile,
 * sendSmsCode, verifySmsCode, then login or resetPassword.
 */
package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.basic.ReactiveData
import com.galravan.kaco.common.basic.ResponseError
import com.galravan.kaco.common.basic.VoidResult
import com.galravan.kaco.common.bean.beans.MobileBean
import com.galravan.kaco.common.bean.forms.BindPhoneForm
import com.galravan.kaco.common.bean.forms.CheckMobileForm
import com.galravan.kaco.common.bean.forms.VerifySmsCodeForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.database.table.Session
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.statistics.StatisticManager
import com.galravan.kaco.common.suger.convertError
import com.galravan.kaco.common.suger.convertRtData
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.task.AppTaskRunner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class LoginViewModel : BaseViewModel() {

    /**
     * Built on first use and shared by every network call below.
     */
    private val userService by lazy { Requests.create(UserService::class.java) }
    val areaCode by lazy { MutableLiveData<String>() }
    val accessToken by lazy { MutableLiveData<String>() }
    val bindResult: MutableLiveData<ReactiveData<VoidResult>> by lazy {
        MutableLiveData<ReactiveData<VoidResult>>()
    }
    val countdown: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val smsCode: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val errorCode: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val loginSession: MutableLiveData<Session> by lazy { MutableLiveData<Session>() }
    val errorFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val mobileBean: MutableLiveData<MobileBean> by lazy { MutableLiveData<MobileBean>() }
    val newUser by lazy { MutableLiveData<String>() }
    val phoneNum by lazy { MutableLiveData<String>() }

    val nextStep by lazy { MutableLiveData<String>() }
    val pending by lazy { MutableLiveData<Boolean>() }
    /**
     * Becomes true only after the send request succeeds, never false here.
     */
    val smsSent by lazy { MutableLiveData<Boolean>() }

    /** 国家码（如 "IN"），和 smsCode 是同一份数据：选国家时写 smsCode，注册时读 countryCode */
    val countryCode: MutableLiveData<String> get() = smsCode

    /** 要发验证码的用途（"CodeLogin"、"ResetPsd"、"NewUserRegister"），即 nextStep：设置后发送验证码 */
    val sendCodeType: MutableLiveData<String> get() = nextStep

    /** 上次的登录方式：0 Google、1 手机、3 Facebook，-1 没有 */
    val lastLoginType by lazy { MutableLiveData<Int>() }

    //目前进行到第哪一步
    private var state = -1
    /**
     * state and previousState are only stored and returned through the getters and setters below;
     * no method in this class changes them by itself.
     */
    private var previousState = -1

    /**
     * Holds the running countdown so startCountdown, resetCountdown and onCleared can stop it;
     * null until the first countdown starts.
     */
    private var countdownSubscription: Disposable? = null

    fun bindPhone(
        areaCode: String,
        phone: String,
        code: String
    ) {
        // Each call posts exactly one value to bindResult: the converted data on success, or the
        // converted error on failure.
        viewModelScope.launch {
            request({
                val result = userService
                    .bindMobile(
                        BindPhoneForm(areaCode = areaCode, mobile = phone, code = code)
                    )
                    .dataConvert()
                bindResult.postValue(result.convertRtData())
            }) {
                bindResult.postValue(it.convertError())
            }
        }
    }

    fun checkMobile(
        mobile: String
    ) {
        // This event fires before the request, even if areaCode is still null.
        StatisticManager.loginEventStatistic("CHECK_MOBILE", phoneNumber = mobile)
        // Stored before the request so that the later send, verify and login steps can read the
        // number, even when areaCode is null and no check is made.
        phoneNum.postValue(mobile)
        viewModelScope.launch {
            // On failure, the business message goes into the phoneNumber slot of the DONE event,
            // or an empty string when the error is not a ResponseError.
            request(
                run = {
                    areaCode.value?.let {
                        // Inside this let, so with no areaCode there is no request and no DONE
                        // event.
                        val result = userService
                            .checkMobile(CheckMobileForm(areaCode = it, mobile = mobile))
                            .dataConvert()
                        // Exact string match: only "True" marks a new user. Any other value,
                        // including "true", goes to newUser instead. nextStep is also
                        // sendCodeType, so a new user asks for a registration code.
                        if (result.newUser == "True") {
                            nextStep.value = "NewUserRegister"
                        } else {
                            newUser.value = result.newUser
                        }
                        StatisticManager.loginEventStatistic("CHECK_MOBILE_DONE", phoneNumber = mobile)
                    }
                },
                failure = {
                    StatisticManager.loginEventStatistic("CHECK_MOBILE_DONE", phoneNumber =
                    (it as? ResponseError)?.busiMessage ?: "")
                }
            )
        }
    }

    fun getState() = state

    fun setState(state: Int) {
        this.state = state
    }

    fun setPreviousState(state: Int) {
        previousState = state
    }

    fun getPreviousState() = previousState


    /**
     * 发送验证码之后启动倒计时
     */
    fun startCountdown() {
        // Stops any earlier timer, so two timers never write countdown at once.
        countdownSubscription?.dispose()
        // Emits 0 to 60 with the first tick at once and then one per second, so the screen sees
        // 60, 59, … 0. For example, tick 15 posts 45. Errors are dropped by the empty handler.
        countdownSubscription =
            Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .subscribe({ time: Long ->
                    countdown.postValue((60 - time).toInt())
                }, { })
    }

    fun resetCountdown() {
        // Stops the timer, then shows the start value of 60 without counting down.
        countdownSubscription?.dispose()
        countdown.postValue(60)
    }

    /**
     * Needs both areaCode and phoneNum; if either is null the request is skipped and no DONE event
     * fires.
     */
    fun verifySmsCode(code: String) {
        StatisticManager.loginEventStatistic("CHECK_SMS")
        viewModelScope.launch {
            request(
                run = {
                    areaCode.value?.let { areaCode ->
                        phoneNum.value?.let { phoneNum ->
                            val data = userService
                                .verifySmsCode(
                                    VerifySmsCodeForm(
                                        areaCode = areaCode,
                                        mobile = phoneNum,
                                        code = code
                                    )
                                )
                                .dataConvert()
                            // Kept for resetPassword, which does nothing while this is null.
                            accessToken.value = data.accessToken
                            StatisticManager.loginEventStatistic("CHECK_SMS_DONE")
                        }
                    }
                },
                failure = {
                    StatisticManager.loginEventStatistic("CHECK_SMS_DONE", phoneNumber =
                    (it as? ResponseError)?.busiMessage ?: "")
                }
            )
        }
    }

    /**
     * If areaCode or phoneNum is null, the launch returns before the runner is called, so neither
     * loginSession nor errorFlag gets a value. type is sent as sessionBiz.
     */
    fun login(type: String, code: String) {
        viewModelScope.launch {
            AppTaskRunner.instance.login(
                areaCode = areaCode.value ?: return@launch,
                phoneNum = phoneNum.value ?: return@launch,
                smsCode = code,
                sessionBiz = type,
                success = {
                    loginSession.postValue(it)
                    StatisticManager.loginEventStatistic("CLICK_LOGIN_TYPE_DONE")
                },
                failure = {
                    errorFlag.postValue(true)
                    StatisticManager.loginEventStatistic("CLICK_LOGIN_TYPE_DONE", phoneNumber =
                                        (it as? ResponseError)?.busiMessage ?: "")
                }
            )
        }
    }

    /**
     * Unlike phone login, this reads no areaCode or phoneNum. Both outcomes post the same way as
     * in login.
     */
    fun loginByThirdPlatform(type: Int, identityToken: String) {
        viewModelScope.launch {
            AppTaskRunner.instance.loginByThirdPlatform(
                type = type,
                identityToken = identityToken,
                success = {
                    loginSession.postValue(it)
                    StatisticManager.loginEventStatistic("CLICK_LOGIN_TYPE_DONE")
                },
                failure = {
                    errorFlag.postValue(true)
                    StatisticManager.loginEventStatistic("CLICK_LOGIN_TYPE_DONE", phoneNumber =
                    (it as? ResponseError)?.busiMessage ?: "")
                }
            )
        }
    }
    /**
     * The new password arrives as code and is paired with the token from verifySmsCode. A success
     * posts a Session, which leaves the user logged in.
     */
    fun resetPassword(code: String) {
        viewModelScope.launch {
            AppTaskRunner.instance.resetPassword(
                accessToken = accessToken.value ?: return@launch,
                newPassword = code,
                success = {
                    loginSession.postValue(it)
                },
                failure = {
                    errorFlag.postValue(true)
                }
            )
        }
    }

    /**
     * accessToken is passed through to the form unchanged. The return@request on a null areaCode
     * or phoneNum ends the run block before any call, so smsSent and the countdown stay untouched.
     */
    fun sendSmsCode(accessToken: String? = null) {
        StatisticManager.loginEventStatistic("SEND_SMS")
        viewModelScope.launch {
            request(
                run = {
                    userService.sendSmsCode(
                        CheckMobileForm(
                            areaCode = areaCode.value ?: return@request,
                            mobile = phoneNum.value ?: return@request,
                            accessToken = accessToken
                        )
                    ).dataConvert()
                    smsSent.value = true
                    StatisticManager.loginEventStatistic("SEND_SMS_DONE")
                    startCountdown()
                },
                failure = {
                    StatisticManager.loginEventStatistic("SEND_SMS_DONE", phoneNumber = (it as? ResponseError)?.busiMessage ?: "")
                }
            )
        }
    }

    /** 给当前输入的手机号发验证码 */
    fun sendCode() {
        // Sends with no access token.
        sendSmsCode()
    }

    /**
     * Uses no areaCode or phoneNum. The empty failure block leaves mobileBean unchanged and starts
     * no countdown when the request fails.
     */
    fun sendSmsCodeByDeleteAccount() {
        viewModelScope.launch {
            request({
                mobileBean.value =
                    userService.sendSmsCodeByDeleteAccount().dataConvert()
                startCountdown()
            }) { }
        }
    }

    /**
     * Stops the timer so it no longer posts to countdown after the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        countdownSubscription?.dispose()
    }
}
