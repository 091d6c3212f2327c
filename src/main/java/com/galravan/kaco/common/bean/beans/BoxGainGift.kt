/*
 * Serializable record of a gained product: count, id, name, picture and bean amounts, all zero or
 * empty by default.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class BoxGainGift(
    var beans: Long = 0L,
    var prodCnt: Int = 0,
    var prodId: Long = 0L,
    var prodName: String = "",
    var prodPic: String = "",
    var totalBeans: Long = 0L
) : Serializable
