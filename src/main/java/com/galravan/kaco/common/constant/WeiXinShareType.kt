/*
 * String names for five WeChat share content kinds, each equal to its constant's name.
 */
package com.galravan.kaco.common.constant

/**
 * 微信 分享的类型 .
 */
object WeiXinShareType {
    const val WXText = "WXText"
    const val WXImage = "WXImage"
    const val WXMusic = "WXMusic"
    const val WXVideo = "WXVideo"
    const val WXWeb = "WXWeb"
}
