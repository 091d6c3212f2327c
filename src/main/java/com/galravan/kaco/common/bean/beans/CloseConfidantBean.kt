/*
 * Serializable user entry holding a picture, a nickname, a Long score and a Long user id.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class CloseConfidantBean (
    var headPic: String = "",
    var nickname: String = "",
    var score: Long = 0,
    var userId: Long = 0
) : Serializable
