package com.galravan.kaco.common.bean.forms

/**
 * Asks the withdrawal fee for an amount (cash) paid out through the channel named showName.
 */
data class CashFeeForm(
    var showName: String,
    var cash: Long
)
