package com.galravan.kaco.common.bean.forms

/**
 * Sets the user's own price of one call type ("Video" or "Voice") to fee.
 */
data class UpdateChatFeeForm(
    var callType: String,
    var fee: Int
)
