/*
 * String codes that mark a user profile change as New, Mod or Del.
 */
package com.galravan.kaco.common.constant

/**
 * 用户资料变化类型 .
 */
object UserChangeType {
    const val New = "New"
    const val Mod = "Mod"
    const val Del = "Del"
}
