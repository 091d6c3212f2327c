/*
 * Holds the state of one net call between a caller and a receiver, with its channel id, token,
 * beans, ticket count, ad list and fee fields, as one mutable Serializable object.
 */
package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.bean.ChatUser
import java.io.Serializable

/**
 * This is a plain class, not a data class, so equality is by reference; since every parameter has
 * a default, Kotlin also emits a no-arg constructor.
 */
class NetCallBean(
    var callId: Long = 0,
    var callerInfo: ChatUser = ChatUser(),
    var receiverInfo: ChatUser = ChatUser(),
    var relationInfo: RelationInfo = RelationInfo(),
    var channelId: String = "",
    var token: String = "",
    var beans: Long = 0,
    var unconfirmed: Boolean = false,
    var canceled: String = "",
    var ticketCnt: Int = 0,
    var callType: String = "",
    var realUser: Boolean = false,
    var interval: Long = -1L,
    var cancelTime: Long = 0,
    var discountName: String = "",
    var adList: List<AdInfoBean> = arrayListOf(),
    var videoFree: String = "",
    var videoFeeMinutes: Int = 0,
    var check: Boolean = false,
    var sourceType: String = "",             //来源
    var starFollow: Boolean = false

) : Serializable
