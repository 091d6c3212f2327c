/*
 * Carries whether the wheel may rotate, plus a link and picture string.
 */
package com.galravan.kaco.common.bean.beans

data class RechargeWheelVO(
    var canRotate: Boolean = false,
    var url: String = "",
    var actPic: String = ""
)
