/*
 * Serializable model for one beauty option whose identity rests only on beautyType. Two items with
 * the same type are equal and hash alike, whatever their title, state, paths or selection flag.
 */
package com.galravan.kaco.common.agora

import androidx.annotation.DrawableRes
import java.io.Serializable

class BeautyItemBean : Serializable {

    var state = "NORMAL_STATE"

    var beautyType = -1

    var title = ""

    @DrawableRes
    var imageId = 0

    @DrawableRes
    var backImageId = 0

    var isSel = false

    var proValue : Int? = null

    var filterPath = ""

    var remotePath = ""

    var sticker = false

    override fun equals(other: Any?): Boolean {
        return if (other is BeautyItemBean) {
            other.beautyType == beautyType
        } else false
    }

    override fun hashCode(): Int {
        return beautyType
    }
}
