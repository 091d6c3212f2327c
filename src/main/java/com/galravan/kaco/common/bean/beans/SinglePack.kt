/*
 * Serializable description of one pack, with its texts, award code, GiftIcon award details, money
 * and value amounts, and template id.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * Every property has a default, so awardDetails starts as an empty mutable list and selected
 * starts false.
 */
data class SinglePack(var explain: String = "",
                      var awardCode: String = "",
                      var awardDetails: MutableList<GiftIcon> = mutableListOf(),
                      var money: Int = 0,
                      var selected: Boolean = false,
                      var subtitle: String = "",
                      var valueMoney: Int = 0,
                      var tplId: Int = 0,
                      var valuePic: String = ""): Serializable
