package com.galravan.kaco.common.bean.forms

/**
 * Asks the withdrawal parameters or the pay types: name is the channel or the country code,
 * accountId the receiving account, null when the query concerns no account.
 */
data class CashParamsForm(
    var name: String,
    var accountId: String? = null
)
