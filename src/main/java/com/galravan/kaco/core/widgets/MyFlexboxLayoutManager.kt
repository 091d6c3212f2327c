/*
 * RecyclerView layout manager that, on every layout pass, scraps all views and then binds and
 * measures every item. It computes each item's frame in content coordinates and lays them out
 * shifted up by scrollOffset. scrollVerticallyBy moves only the attached views and the offset,
 * clamped to the range set by the contentHeight recorded during layout. maxOffset ties that range
 * to the current view height.
 */
package com.galravan.kaco.core.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max

/**
 * 流式布局的 LayoutManager：条目从左到右排，一行放不下就换行，整体纵向滚动。
 * 宽度 match_parent 的条目（如分组标题）独占一行。标签列表条目不多，所以每次布局都摆出全部条目。
 */
class MyFlexboxLayoutManager(context: Context) : RecyclerView.LayoutManager() {

    /** 已向上滚动的距离 */
    private var scrollOffset = 0

    /** 全部条目排完后的内容高度（含上下内边距） */
    private var contentHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollVertically(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Each layout pass rebuilds every child from scratch; nothing from the previous pass is
        // reused in place.
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            scrollOffset = 0
            contentHeight = 0
            return
        }
        val left = paddingLeft
        val right = width - paddingRight
        var x = left
        var y = paddingTop
        var lineHeight = 0
        val views = ArrayList<View>(itemCount)
        val frames = ArrayList<IntArray>(itemCount)
        for (position in 0 until itemCount) {
            val view = recycler.getViewForPosition(position)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
            // 当前行已有条目且放不下时换行
            if (x > left && x + w > right) {
                x = left
                y += lineHeight
                lineHeight = 0
            }
            views.add(view)
            // Frames include margins, which is the form layoutDecoratedWithMargins expects below.
            frames.add(intArrayOf(x, y, x + w, y + h))
            x += w
            lineHeight = max(lineHeight, h)
        }
        contentHeight = y + lineHeight + paddingBottom
        // Clamped so a shorter list is not left scrolled past its end. For example, an offset of
        // 500 with 900 px of content in a 600 px view becomes 300.
        scrollOffset = scrollOffset.coerceIn(0, maxOffset())
        views.forEachIndexed { index, view ->
            val f = frames[index]
            layoutDecoratedWithMargins(view, f[0], f[1] - scrollOffset, f[2], f[3] - scrollOffset)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        // With an offset of 100, a maxOffset of 150 and a dy of 80, the target is 150 and 50 is
        // consumed; returning less than dy tells RecyclerView the edge was reached.
        val target = (scrollOffset + dy).coerceIn(0, maxOffset())
        val consumed = target - scrollOffset
        scrollOffset = target
        offsetChildrenVertical(-consumed)
        return consumed
    }

    override fun scrollToPosition(position: Int) {
        // 回到顶部即可满足调用方（刷新后回到开头）
        if (position <= 0) {
            scrollOffset = 0
            requestLayout()
        }
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int = scrollOffset

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int = contentHeight

    /**
     * The visible height is the extent, so the scrollbar thumb is sized by height over
     * contentHeight.
     */
    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int = height

    /**
     * Before the view has a height, this is 0 and no scrolling happens.
     */
    private fun maxOffset(): Int = if (height <= 0) 0 else max(0, contentHeight - height)
}
