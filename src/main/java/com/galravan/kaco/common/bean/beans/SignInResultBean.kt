/*
 * A sign-in result that groups SignInItem days with a today flag and an award count.
 */
package com.galravan.kaco.common.bean.beans

data class SignInResultBean(
    var awardSet: MutableList<SignInItem> = ArrayList(),
    var signInToday: Boolean = false,
    var awardNum: Int = 0
)
