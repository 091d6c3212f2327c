/*
 * Holds the login flows as one lazily created singleton: each public method builds its request and
 * passes it as a block to runLogin. runLogin makes the call, turns every non-cancellation failure
 * into an error prompt plus the failure callback, records the login type, saves the session and
 * connects RongCloud for existing users, and finally calls success with the session. success is
 * called only after these steps.
 */
package com.galravan.kaco.task

import com.galravan.kaco.common.bean.forms.LoginThirdForm
import com.galravan.kaco.common.bean.forms.MobileLoginForm
import com.galravan.kaco.common.bean.forms.ResetPasswordForm
import com.galravan.kaco.common.database.table.Session
import com.galravan.kaco.common.manager.RongCloudManager
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.showRequestError
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.SharedPreferencesUtils
import kotlinx.coroutines.CancellationException

/**
 * 登录类任务：调接口拿到 Session，记下登录方式；老用户保存会话、连接融云；
 * 新用户（newUser）的 Session 只带 accessToken，不保存，交给页面去完善资料。
 * 回调在调用方的协程线程（页面的 viewModelScope 即主线程）执行；失败时先统一提示。
 */
class AppTaskRunner private constructor() {

    companion object {
        /**
         * Created on first access and shared by all callers, together with its lazily built
         * UserService.
         */
        val instance: AppTaskRunner by lazy { AppTaskRunner() }

        /** 登录方式，LoginActivity 按它显示“上次登录”：0 Google、1 手机、3 Facebook */
        private const val LOGIN_GOOGLE = 0
        private const val LOGIN_MOBILE = 1
        private const val LOGIN_FACEBOOK = 3

        /** LoginActivity 从 SharedPreferencesUtils 读的键 */
        private const val KEY_LAST_LOGIN = "Last_Login"
    }

    /**
     * Built on first use, so the Requests setup must be done before any login runs.
     */
    private val userService by lazy { Requests.create(UserService::class.java) }

    /**
     * 手机号登录。sessionBiz "0" 时 smsCode 是短信验证码，"1" 时是密码。
     */
    suspend fun login(
        areaCode: String,
        phoneNum: String,
        smsCode: String,
        sessionBiz: String,
        success: (Session) -> Unit,
        failure: (Throwable) -> Unit
    ) {
        // Passes LOGIN_MOBILE, so a code login and a password login are recorded as the same login
        // type.
        runLogin(LOGIN_MOBILE, success, failure) {
            userService.mobileLogin(
                MobileLoginForm(areaCode, phoneNum, sessionBiz, smsCode, branchParams())
            ).dataConvert()
        }
    }

    /**
     * 第三方登录：type 0 Google（identityToken 是 idToken），3 Facebook（access token）。
     */
    suspend fun loginByThirdPlatform(
        type: Int,
        identityToken: String,
        success: (Session) -> Unit,
        failure: (Throwable) -> Unit
    ) {
        // The caller's type is also the recorded login type, so it must match the constants; any
        // other value throws inside the block and ends as a failure without recording anything.
        runLogin(type, success, failure) {
            val form = LoginThirdForm(identityToken, branchParams())
            when (type) {
                LOGIN_GOOGLE -> userService.loginByGoogle(form).dataConvert()
                LOGIN_FACEBOOK -> userService.loginByFacebook(form).dataConvert()
                else -> throw IllegalArgumentException("unknown login type $type")
            }
        }
    }

    /**
     * 忘记密码：用验证短信换来的 accessToken 设置新密码，成功后直接登录。
     */
    suspend fun resetPassword(
        accessToken: String,
        newPassword: String,
        success: (Session) -> Unit,
        failure: (Throwable) -> Unit
    ) {
        // A successful reset counts as a mobile login and goes through the same saving and
        // connecting as a normal login.
        runLogin(LOGIN_MOBILE, success, failure) {
            userService.resetPassword(ResetPasswordForm(accessToken, newPassword)).dataConvert()
        }
    }

    private suspend fun runLogin(
        loginType: Int,
        success: (Session) -> Unit,
        failure: (Throwable) -> Unit,
        call: suspend () -> Session
    ) {
        val session = try {
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            showRequestError(e)
            failure(e)
            // Returning here leaves the stored login type, the session and the RongCloud
            // connection unchanged after a failed call.
            return
        }
        // 记下这次的登录方式（新用户也记，下次登录页优先显示它）
        SharedPreferencesUtils.commitInt(KEY_LAST_LOGIN, loginType)
        // Only existing users are saved and connected; a new user's session goes to success
        // unsaved.
        if (!session.newUser) {
            SessionUtils.setSession(session)
            // Connects only after the session is saved, since the connection is made for the user
            // just stored.
            RongCloudManager.connectRongCloudServerWithComplete()
        }
        success(session)
    }

    /** Branch 归因参数（WelcomeActivity 存的），没有时不传 */
    private fun branchParams(): String? =
        SharedPreferencesUtils.getString("branch_referring_params", "").ifEmpty { null }
}
