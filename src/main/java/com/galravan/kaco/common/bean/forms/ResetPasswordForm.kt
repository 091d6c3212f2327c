package com.galravan.kaco.common.bean.forms

/**
 * 重置用户密码
 */
data class ResetPasswordForm(
        /**
         * 重置码
         */
        var accessToken: String,
        /**
         * 新密码
         */
        var password: String
)
