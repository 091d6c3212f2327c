package com.galravan.kaco.common.bean.beans

/**
 * Account settings: whether a phone number is bound, how the user signed in ("Facebook",
 * "Google", "Apple" or "Mobile") and the help-center address.
 */
data class UserAccountSetting(
    var bindMobile: Boolean = false,
    var loginType: String = "",
    var helpUrl: String = ""
)
