package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * 星座信息
 */
data class ConstellationInfo(
        var constellationName: String = "",
        var constellationPic: String = "",
        var hitText: String = "",
        var pairConstellation: String = "",
        var constellationDesc: String = ""
) : Serializable
