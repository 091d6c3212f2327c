package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * 直播间信息
 */
data class ProgramInfoHomePage(
    /**
     * 直播间id
     */
    var programId: Long = 0,
    /**
     * 直播间封面照
     */
    var programCover: String = "",
    /**
     * 直播间状态，正在直播/精彩回放
     */
    var living: String = ""
) : Serializable
