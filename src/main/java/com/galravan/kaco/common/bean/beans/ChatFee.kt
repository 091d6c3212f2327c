/*
 * Holds video and voice fees, each beside its own list of fee items.
 */
package com.galravan.kaco.common.bean.beans

data class ChatFee(
    var videoFee: Int = 0,
    var videoFeeList: List<ChatFeeItem> = arrayListOf(),
    var voiceFee: Int = 0,
    var voiceFeeList: List<ChatFeeItem> = arrayListOf()
)
