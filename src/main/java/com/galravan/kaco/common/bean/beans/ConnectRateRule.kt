/*
 * Rate bounds and the daily limit are held as strings, and each instance starts with its own empty
 * cfgList.
 */
package com.galravan.kaco.common.bean.beans

data class ConnectRateRule(
    var maxRate: String = "",
    var minRate: String = "",
    var rateLimitPerDay: String = "",
    var cfgList: MutableList<ConnectRateRuleItem> = mutableListOf()
)
