/*
 * Serializable data class of three strings: video cover, name and URL, each defaulting to empty.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class AdolescentProgramBean(
        var videoCover: String = "",
        var videoName: String = "",
        var videoUrl: String = ""
) : Serializable
