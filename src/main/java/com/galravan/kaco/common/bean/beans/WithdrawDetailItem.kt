package com.galravan.kaco.common.bean.beans

/**
 * One withdrawal in the withdraw history. Amount, time, status and fee come as display text;
 * statusColor is a colour string such as "#RRGGBB". withdrawId is the paging cursor.
 */
data class WithdrawDetailItem(
    var withdrawId: Long = 0,
    var amount: String = "",
    var timeStr: String = "",
    var status: String = "",
    var statusColor: String = "",
    var fee: String = ""
)
