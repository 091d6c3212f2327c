/*
 * Holds income amounts as strings, named income entries, and an agent record that defaults to
 * null.
 */
package com.galravan.kaco.common.bean.beans

data class IncomeInfo(
	var coins: String = "", // 当前收入
	var totalCoins: String = "", // 累计收入
	var todayCoins: String = "", // 今日收入
	var contact: String = "",
	var itemList: List<IncomeProductItem> = ArrayList(), // 主播收益细则
	var agentInfo: AgentInfo? = null,
	var amount: String = "",
	var status: String = ""
)
