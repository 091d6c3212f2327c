/*
 * Holds one gift-sending event as mutable properties, all defaulted so an instance can be built
 * empty and filled in later; its key and text form are recomputed from the current fields on each
 * read.
 */
package com.galravan.kaco.common.bean.beans

/**
 * When not passed, the id fields, totalBeans and level start at -1, while count, seconds, times
 * and luckBeans start at 0.
 */
class SendGiftEvent(
    var nickColor: String="",
    var giftId: Int = -1,
    var cacheIt: Boolean = false,
    var count: Int = 0,
    var seconds: Int = 0,
    var toUserId: Long = -1,
    var nickname: String = "",
    var giftPic: String = "",
    var userId: Long = -1,
    var toNickname: String = "",
    var giftName: String = "",
    var headPic: String = "",
    var headFrame: String = "",
    var timeStr: String = "",
    var luckBeans: Int = 0,
    var luckAnima: String = "",
    var totalBeans: Int = -1,
    var level: Int = -1,
    var times: Int = 0,
    var upgrade: Boolean = false,
    var time: Long = 0
) {

    var isMyself: Int = 0

    // Always derived from the current userId and giftId; the setter only stores the value.
    var generateId: String = "${userId}_${giftId}"
        get() = "${userId}_${giftId}"

    override fun toString(): String {
        // For example, userId 7, giftId 3, giftName Rose, totalBeans 100, times 2 and time 5 give
        // "7_3-Rose:100-2-5".
        return "$generateId-$giftName:$totalBeans-$times-$time"
    }
}
