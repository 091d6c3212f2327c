package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * @Description: 最近联系人
 */
data class SingleCallRecord(
    var callLogType: String = "",
    var callType: String = "",
    var createTime: Long = 0L,
    var duration: Int = 0,
    var friendHeadPic: String = "",
    var friendId: Long = 0L,
    var friendName: String = "",
    var hasCaller: String = "",
    var intimateLevel: Int = 0
) : Serializable
