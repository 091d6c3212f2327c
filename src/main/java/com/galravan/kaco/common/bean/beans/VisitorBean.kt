/*
 * Holds one visitor's profile fields, each defaulted to zero or empty so no-argument construction
 * works.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class VisitorBean(
    var age: Int = 0,
    var headPic: String = "",
    var nickName: String = "",
    var sex: String = "",
    var userId: Long = 0L,
    var desc: String = "",
    var onlineStatus: String = "",
    var country: String = ""
) : Serializable
