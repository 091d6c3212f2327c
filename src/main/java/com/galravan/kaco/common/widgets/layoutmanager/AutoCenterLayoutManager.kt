/*
 * Smoothly scrolls a RecyclerView so the target item ends up centred in the visible box, at a pace
 * given in milliseconds per inch. Only the added smoothScrollToPosition overload uses the centring
 * scroller. RecyclerView.smoothScrollToPosition still goes through the inherited
 * LinearLayoutManager behaviour.
 */
package com.galravan.kaco.common.widgets.layoutmanager

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 中使用 AutoCenterLayoutManager，使滚动到的 item 居中
 */
class AutoCenterLayoutManager : LinearLayoutManager {
    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context, orientation, reverseLayout)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * 提供此方法 作为支持滚动到 自动居中的 item 位置
     */
    fun smoothScrollToPosition(recyclerView: RecyclerView, position: Int, speed: Float = 680f) {
        val smoothScroller = CenterSmoothScroller(recyclerView.context, speed)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }


    private class CenterSmoothScroller(context: Context?, private val mSpeed: Float) : LinearSmoothScroller(context) {

        override fun calculateDtToFit(
            viewStart: Int,
            viewEnd: Int,
            boxStart: Int,
            boxEnd: Int,
            snapPreference: Int
        ): Int {
            // Gives the offset from the view's centre to the box's centre and ignores
            // snapPreference. With a box of 0..1000 and a view of 100..300, 500 - 200 = 300, which
            // moves the view 300 px so its centre sits at 500.
            return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
        }

        /**
         * @param displayMetrics px per inch 每英寸 px数
         * @return 每 px 所需的毫秒数，speed 为 0 时使用 680
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            var realSpeed = if (mSpeed == 0f) {
                680f
            } else {
                mSpeed
            }

            // Speed is in ms per inch, so dividing by dots per inch gives ms per pixel: 680 at 480
            // dpi is about 1.42 ms per px.
            return realSpeed / displayMetrics.densityDpi
        }
    }


}
