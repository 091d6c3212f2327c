/*
 * Serializable data holder for a programme card; every field has a default, so a no-argument
 * instance exists and only playInfo may be null.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class GuessULikeBean(
        var coverPic: String = "",
        var hasULike: Boolean = false,
        var headPic: String = "",
        var nickname: String = "",
        var programId: Long = 0L,
        var isShow: Boolean = false,
        var playInfo: PlayInfo? = null) : Serializable
