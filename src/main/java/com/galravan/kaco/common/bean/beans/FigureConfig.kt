/*
 * Serializable entry pairing a figure code and picture with Int min and max bounds.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class FigureConfig(
    var figure: String = "", /*	身材种类代码	*/
    var figurePic: String = "",
    var min: Int = 0,
    var max: Int = 0

) : Serializable
