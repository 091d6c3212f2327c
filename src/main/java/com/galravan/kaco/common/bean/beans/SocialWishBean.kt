/*
 * Serializable record of five string fields describing a wish type, each defaulting to empty so a
 * no-argument constructor exists.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class SocialWishBean(
        var wishType: String = "",
        var wishTypeText:String = "",
        var icon:String = "",
        var wishTypeExplain:String = "",
        var selected:String = ""
): Serializable
