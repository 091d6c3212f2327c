/*
 * String keys for week categories; only WEEK starts lowercase, unlike the other five.
 */
package com.galravan.kaco.common.constant

object WeekType {
    const val HEADLINE = "Headline"
    const val REDPACKET = "RedPacket"
    const val RESCUE = "Rescue"
    const val DrawAct = "DrawAct"
    const val HOTRANGE = "HotRange"
    const val WEEK = "week"
}
