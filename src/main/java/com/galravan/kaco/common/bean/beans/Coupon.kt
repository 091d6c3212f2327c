package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * 占有用券的标识
 */
data class Coupon(
    var hasCoupon: String = "",
    var hasCouponIcon: String = ""
) : Serializable
