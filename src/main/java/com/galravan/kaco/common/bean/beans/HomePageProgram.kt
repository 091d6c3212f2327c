/*
 * Program summary fields; playInfo is nullable and starts null, so callers must null-check it
 * before use.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class HomePageProgram(
        var living: String = ""
        , var onlineUserNum: Int = 0
        , var programCover: String = ""
        , var programId: Long = 0
        , var playInfo: PlayInfo? = null
) : Serializable
