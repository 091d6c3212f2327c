package com.galravan.kaco.common.bean.beans

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
data class IncomeHistoryItem(
	var logId: Long = 0,	// logId
	var title: String = "",	// 标题
	var coins: String = "",	// 变动coins event
	var timeStr: String = ""	// 时间
)
