/*
 * Holds two binding flags, a mobile string and a security flag; hasRealName is a String rather
 * than a Boolean.
 */
package com.galravan.kaco.common.bean.beans

data class UserSecurityInfo(
    var bindAliPay: Boolean = false,
    var bindWeChat: Boolean = false,
    var mobile: String = "",
    var security: Boolean = false,
    var hasRealName:String=""
)
