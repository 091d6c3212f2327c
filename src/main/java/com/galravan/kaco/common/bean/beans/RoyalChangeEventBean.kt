/*
 * Groups thirteen mutable properties of a royal change event into a serializable data class. Each
 * starts as an empty string or zero, so none starts as null.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class RoyalChangeEventBean(
    var bgColor: String = "",
    var display: String = "",
    var headFrame: String = "",
    var headPic: String = "",
    var nickname: String = "",
    var programId: Int = 0,
    var programName: String = "",
    var royalChangeTypeText: String = "",
    var royalLevelName: String = "",
    var royalPic: String = "",
    var royalSpecialText: String = "",
    var svgaUrl: String = "",
    var webUrl: String = ""
) : Serializable
