/*
 * Serializable data class of media and display settings, with every field defaulting to empty or
 * zero.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class SpecialParams(
    var bgm: String = "",
    var svgaUrl: String = "",
    var webpUrl: String = "",
    var pics: String = "",
    var screenType: String = "",
    var count: Int = 0
) : Serializable
