/*
 * Carries a ticket count, a ttl value and discount tip text.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class VoiceTicketBean(
    var ticketTtl: Long = 0L,
    var ticketCnt: Int = 0,
    var discountTips: String = ""
) : Serializable
