/*
 * Mutable record of one item's beans, price, discount and product identifiers.
 */
package com.galravan.kaco.common.bean.beans

/**
 * Data class equality covers all eleven vars, so mutating a hashed instance breaks lookups.
 */
data class TplItem(
        var beans: Long = 0,
        var discountInfo: String = "",
        var giveBeans: Long = 0,
        var money: String = "",
        var tplId: Long = 0,
        var icon: String = "",
        var productId: String = "",
        var discountTtl: Long = 0,
        var discountMoney: String = "",
        var oldProductId: String = "",
        var remindSign: String? = null
)
