/*
 * Three meeting-gift status codes; Not, Wait and Meet each equal their own name.
 */
package com.galravan.kaco.common.constant

/**
 * 见面礼状态
 */
object MeetStatus {
    const val Not = "Not"
    const val Wait = "Wait"
    const val Meet = "Meet"
}
