/*
 * Holds sign-up fields: headPic, birthDate, password and branchParams may be null, and the others
 * default to empty strings.
 */
package com.galravan.kaco.common.bean.forms

data class SignUpForm(
        var accessToken: String = "",
        var nickname: String = "",
        var headPic: String? = null,
        var birthDate: String? = null,
        var sex: String = "",
        var password: String? = null,
        var country: String = "",
        var lang: String = "",
        var branchParams: String? = null
)
