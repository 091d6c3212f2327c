/*
 * Serializable data class of program details plus an optional PlayInfo.
 */
package com.galravan.kaco.common.bean.beans

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

data class PlayInfoBean(
    var programId: Long = 0L,
    var themeSessionId: Long = 0L,
    var themeShowingprogramId: Long = 0L,
    var programName: String = "",
    var headPic: String = "",
    @JSONField(name = "isPcLive")
    var isPcLive: Boolean = true,
    var prePic: String = "",
    var playInfo: PlayInfo? = null
) : Serializable
