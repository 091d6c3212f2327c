package com.galravan.kaco.common.bean.forms

import java.io.Serializable

/**
 *@Description:校验验证码参数
 */
data class VerifyCodeForm(
        /**
         * 获取验证码返回的标识
         */
        var authToken: String = "",
        /**
         * 验证码
         */
        var code: String = ""
) : Serializable
