/*
 * Carries bean and ticket totals with a user id array, as a Serializable data class.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class NetCallDeductBeansDetail(
    var totalBeans: Long = 0,
    var ticketTtl: Long = 0,
    var ticketCount: Int = 0,
    var userIds: LongArray = longArrayOf()
) : Serializable
