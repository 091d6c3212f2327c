/*
 * Holds a flat, mutable set of values about a program, gift, user, room, cache timing and display
 * images. Every parameter has a default, so an instance can be created with no arguments and
 * filled in later or by name.
 */
package com.galravan.kaco.common.bean.beans

/**
 * A plain class rather than a data class, so two instances compare by identity. remindEndMills and
 * salvationId default to null, unlike the other numbers, which default to zero.
 */
class TplBeanExtraContext
(
    var programId: Long = 0,
    var cacheIt: Boolean = false,
    var cacheStartTime: Long = 0,
    var cacheValue: Long = 0,
    var seconds: Long = 0,
    var giftPic: String = "",
    var userId: Long = 0,
    var roomId: Long = 0,
    var url: String = "",
    var needLogin: String = "",
    var royalLevel: Int = 0,
    var touchValue: String = "",
    var theme: String = "",
    var svga: String = "",
    var type: String = "",
    var webp: String = "",
    var programName: String = "",
    var rbIcon: String = "",
    var remindEndMills: Long? = null,
    var salvationId: Int? = null,
    var bgColor: String = "",
    var runwayPlayTimes: Int = 0,
    var playTimes: Int = 0,
    var runwayPic: String = "",
    var giftId: Long = 0,
    var beans: Long = 0,
    var giftName: String = "",
    var runwayLevel: String = "",
    var staySeconds: Long = 0,
    var runwayType: String = "",
    var canOnlyPlayOneTime: Boolean = false,
    var isOld: Boolean = false,
    var headPic: String = "",
    var bgPic: String = "",
    var smallBgPic: String = "",
    var msgId: String = "",
    var runwayBgPic: String = ""
)
