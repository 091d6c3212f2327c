/*
 * Circle group modes: all circles, or only the chosen circles.
 */
package com.galravan.kaco.common.constant

object CircleGroupType {
    const val Circle_All = "Circle_All"
    const val Circle_Choose = "Circle_Choose"
}
