package com.galravan.kaco.common.bean.forms

/**
 * A phone number (areaCode plus mobile) to check or to send a code to. accessToken is an optional
 * verification token, null when absent.
 */
data class CheckMobileForm(
    var areaCode: String,
    var mobile: String,
    var accessToken: String? = null
)
