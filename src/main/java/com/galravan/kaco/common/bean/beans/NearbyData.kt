/*
 * Data class of two second counts, a user count, a program id and picture strings, all defaulting
 * to zero or empty.
 */
package com.galravan.kaco.common.bean.beans

data class NearbyData(
    var delaySeconds: Long = 0,
    var keepSeconds: Long = 0,
    var onlineUserNum: Int = 0,
    var programId: Long = 0,
    var userPics: List<String> = emptyList()
)
