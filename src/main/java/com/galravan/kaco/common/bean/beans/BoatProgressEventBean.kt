/*
 * Mutable progress event holder; the red packet list and detail URL stay null until assigned.
 */
package com.galravan.kaco.common.bean.beans

class BoatProgressEventBean {
    var finiedName: String = ""
    var finied: Int = 0
    var diff: Long = 0
    var redPacketData: ArrayList<RedPacketData>? = null
    var queryDetailUrl: String? = null
}
