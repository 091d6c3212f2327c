/*
 * Serializable data holder; all six mutable properties default to zero or an empty string.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class NetCallPriceBean(
    var beans: Long = 0,
    var callType: String = "",
    var discountName: String = "",
    var fee: Int = 0,
    var discountFee: Int = 0,
    var myFee: Int = 0
) : Serializable
