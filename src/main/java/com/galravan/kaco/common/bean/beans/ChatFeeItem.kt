/*
 * Pairs a fee amount with its description, defaulting to zero and empty.
 */
package com.galravan.kaco.common.bean.beans

data class ChatFeeItem(
    var desc: String = "",
    var fee: Int = 0
)
