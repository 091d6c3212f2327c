/*
 * Integer mode flags: 0 for phone login, 1 for binding a phone.
 */
package com.galravan.kaco.common.constant

/**
 * @Describe 手机号注册类型
 */
object PhoneLoginType {
    const val TYPE_LOGIN = 0
    const val TYPE_BIND = 1
}
