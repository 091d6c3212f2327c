package com.galravan.kaco.common.bean.forms

/**
 * 验证短信验证码表单对象
 */
data class VerifySmsCodeForm(

        /** 国家代码*/
        var areaCode: String = "",

        /** 手机号 */
        var mobile: String = "",

        /** 验证码 **/
        var code: String = ""
)
