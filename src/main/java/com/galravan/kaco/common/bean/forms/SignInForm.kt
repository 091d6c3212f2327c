package com.galravan.kaco.common.bean.forms

/**
 *
 * 签到表单
 */
class SignInForm(
        var dayIndex: Int
)
