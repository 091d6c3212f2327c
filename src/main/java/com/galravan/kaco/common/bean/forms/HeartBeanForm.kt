/*
 * Serializable data class of a type string and offset, defaulting to empty and 0, with companion
 * constants naming two type values.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class HeartBeanForm(
    var heartTouchType:String="",
    var offset:Int=0
): Serializable {

    companion object{
        const val MyHeartTouch="MyHeartTouch"
        const val HeartTouchToMe="HeartTouchToMe"
    }
}
