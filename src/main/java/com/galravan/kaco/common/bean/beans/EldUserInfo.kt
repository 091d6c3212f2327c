/*
 * Plain user record; every field defaults to zero or an empty string rather than null.
 */
package com.galravan.kaco.common.bean.beans

data class EldUserInfo(
    var age: Int = 0,
    var area: String = "",
    var follow: String = "",
    var headPic: String = "",
    var nickname: String = "",
    var onlineStatusText: String = "",
    var onlineStatus: String = "",
    var sex: String = "",
    var userId: Long = 0L
)
