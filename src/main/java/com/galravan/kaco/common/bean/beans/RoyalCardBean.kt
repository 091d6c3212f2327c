/*
 * Holds a royal card's fields in a serializable data class. Every property is mutable and starts
 * as an empty string or zero.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class RoyalCardBean(
    var clientType: String = "",
    var money: Int = 0,
    var royalCardExpDate: String = "",
    var royalCardGoodId: Int = 0,
    var royalCardName: String = "",
    var royalCardValidDate: Int = 0,
    var subTitle: String = "",
    var title: String = "",
    var royalCardBgPic: String = "",
    var userId: Long = 0
) : Serializable
