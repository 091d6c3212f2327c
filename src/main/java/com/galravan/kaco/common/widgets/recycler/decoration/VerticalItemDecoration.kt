/*
 * Tests the layout position from getChildLayoutPosition, which follows the laid-out order and can
 * differ from the adapter position while updates are pending; any nonzero position gets space on
 * top.
 */
package com.galravan.kaco.common.widgets.recycler.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 定义纵向间距
 * 由第二个开始才有间距，首个没有间距
 */

class VerticalItemDecoration(val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        //判断是头部第一个就不偏移
        if (parent.getChildLayoutPosition(view) != 0) {
            outRect.top = space
        }
    }

}
