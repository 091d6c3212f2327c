/*
 * Serializable mutable holder for a gift's name, price, id, product type and whether it comes from
 * the bag.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class BlindBoxBean(
    var giftName: String = "",
    var giftPrice: Long = 0L,
    var giftId: Long = 0L,
    var fromBag: Boolean = false,
    var prodType: String = ""
) : Serializable
