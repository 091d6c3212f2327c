/*
 * Pairs a name with a rate kept as text; both default to empty strings.
 */
package com.galravan.kaco.common.bean.beans

data class ConnectRateRuleItem(
    var name: String = "",
    var rate : String = ""
)
