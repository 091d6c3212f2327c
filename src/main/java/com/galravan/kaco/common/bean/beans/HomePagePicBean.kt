/*
 * Carries picture strings and two boolean flags; all parameters have defaults, so Kotlin also
 * generates a no-argument constructor.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class HomePagePicBean(
        var coverPic: String = ""
        , var realPic: String = ""
        , var selected: Boolean = false
        , var headerPic: String = ""
        , var showNoMoveAttention: String = ""
        , var logId: Long = 0
        , var blur: Boolean = false
) : Serializable
