package com.galravan.kaco.common.bean.forms

/**
 * Asks the price of a call of callType ("Video" or "Voice") to the user friendId.
 */
data class CallPriceForm(
    var callType: String,
    var friendId: Long
)
