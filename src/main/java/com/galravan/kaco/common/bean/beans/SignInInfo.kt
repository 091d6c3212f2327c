/*
 * Carries sign-in state for the current day; every property has a default, so it builds with no
 * arguments and the detail list starts empty.
 */
package com.galravan.kaco.common.bean.beans

data class SignInInfo(
    var nowDayIndex: Int = 0,
    var nowDaySigned: Boolean = false,
    var showPopup: Boolean = false,
    var signDetailList: List<SignDetailItem> = emptyList(),
    var signRemind: Boolean = false,
    var taskInfo: String = "",
    var touchType: String = "",
    var touchValue: String = ""
)
