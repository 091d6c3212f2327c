/*
 * Banner resource kinds, picture or video; plain vals, not compile-time constants.
 */
package com.galravan.kaco.common.constant

object BannerResType {
    val Pic = "Pic"
    val Video = "Video"
}
