/*
 * Ignores the display metrics when timing smooth scrolls, so a given pixel distance takes the same
 * time on any screen density.
 */
package com.galravan.kaco.common.widgets.layoutmanager

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * 设置 速度的。单位 ms/px，固定为每 px 1 毫秒
 */
class CustomLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 1f
    }
}
