/*
 * One sign-in day with its awards; each instance gets its own empty mutable award list.
 */
package com.galravan.kaco.common.bean.beans

data class SignInItem(
    var awardInfo: MutableList<AwardInfoItem> = ArrayList(),
    var awardCode: String = "",
    var day: Int = 0,
    var signIn: Boolean = false
)
