/*
 * One recharge option; amounts and labels stay strings, keyed by integer tplId.
 */
package com.galravan.kaco.common.bean.beans

data class RechargeTpl(
    var beans: String = "",
    var best: String = "",
    var discountInfo: String = "",
    var money: String = "",
    var tplId: Int = 0,
    var firstRecharge: String = ""
)
