/*
 * Serializable data class of a gift's id, name, picture and count.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class GiftWallBean (
        var count:Int = 0,
        var giftId:Long = 0L,
        var giftName:String = "",
        var giftPic:String = ""
): Serializable
