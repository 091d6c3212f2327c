package com.galravan.kaco.common.bean.forms

/**
 * 签到信息表单
 */
class SignInInfoForm(
        var queryType: String
)
