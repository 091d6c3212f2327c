/*
 * String names for six Weibo share content kinds, each equal to its constant's name.
 */
package com.galravan.kaco.common.constant

/**
 * 分享的类型 .
 */
object WeiBoShareType {
    const val WbText = "WbText"
    const val WbImage = "WbImage"
    const val WbMultiImage = "WbMultiImage"
    const val WbWeb = "WbWeb"
    const val WbVideo = "WbVideo"
    const val WbMusic = "WbMusic"

}
