/*
 * Two popup visibility codes whose string values equal their constant names.
 */
package com.galravan.kaco.common.constant

object MessageBanner {
    const val PopupHide = "PopupHide" // 隐藏
    const val PopupShow = "PopupShow" // 显示
}
