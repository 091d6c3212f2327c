/*
 * Serializable data class for one match record: numeric ids, profile fields, call type and match
 * time as strings, and a videoFree flag; every field has a default, so it can be built with no
 * arguments.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class UserMatchBean(
    var logId: Long = 0,
    var userId: Long = 0,
    var nickname: String = "",
    var headPic: String = "",
    var age: Int = 0,
    var sex: String = "",
    var country: String = "",
    var callType: String = "",
    var matchTime: String = "",
    var bizId: String = "",
    var videoFree:Boolean = false
) : Serializable
