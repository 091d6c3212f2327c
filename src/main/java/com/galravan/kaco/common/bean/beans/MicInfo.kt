/*
 * Groups one mic session's id, its mixed stream name and its participant list.
 */
package com.galravan.kaco.common.bean.beans

import java.util.ArrayList

data class MicInfo(
    var micId: Int = 0,//连麦ID
    var mixStreamName: String = "",
    var joinList: ArrayList<MicAnchor> = ArrayList()
)
