/*
 * One sign-in day with award, count, picture and day index, plus flags for signed and current day.
 */
package com.galravan.kaco.common.bean.beans

data class SignDetailItem(
        var awardName: String = "",
        var count: String = "",
        var dayIndex: Int = 0,
        var pic: String = "",
        var hasSigned: Boolean = false,
        var currentIndex: Boolean = false
)
