/*
 * Serializable data class of one type string, with companion constants naming two values.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class GuideInfoForm(
    var type:String
): Serializable {
    companion object{
        const val HeartTouch="HeartTouch"
        const val Visit="Visit"
    }
}
