package com.galravan.kaco.common.database.table

import java.io.Serializable

/**
 * 登录会话，登录、注册、重置密码等接口返回（Root<Session>），由 SessionUtils 保存。
 * - sessionId: sent in every request header ("s"); empty means logged out.
 * - imToken: the RongCloud token used to connect the IM client.
 * - accessToken: given to a new user (newUser = true) to finish the profile (sign up).
 * - valid: the account is a valid (real, non-trial) one; shows the sign-in / welfare panels.
 */
data class Session(
    var sessionId: String = "",
    var userId: Long = 0,
    var nickname: String = "",
    var headPic: String = "",
    var sex: String = "",
    var userType: String = "",
    var country: String = "",
    var imToken: String = "",
    var accessToken: String = "",
    var newUser: Boolean = false,
    var valid: Boolean = false
) : Serializable
