/*
 * Serializable mic state holding an anchor list, a mic id and a status, all empty by default.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class QueryMicInfo (
    var anchors: ArrayList<MicAnchor> = ArrayList(),
    var micId: Long = 0L,
    var status: String =""
):Serializable
