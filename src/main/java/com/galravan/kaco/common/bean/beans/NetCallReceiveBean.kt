/*
 * Serializable data holder; userIds defaults to an empty LongArray, and the generated equals and
 * hashCode treat that array by reference, not by its contents.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class NetCallReceiveBean(var callId: Long = 0, var userIds: LongArray = LongArray(0),
                              var callUserId:Long = 0,var ticketCount: Int = 0,var discountName:String = ""):
    Serializable
