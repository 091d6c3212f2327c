/*
 * Puts a left offset of space before every item except the one at layout position 0, so there is a
 * gap between items but none before the first.
 */
package com.galravan.kaco.common.widgets.recycler.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalItemDecoration(val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        //判断是头部第一个就不偏移
        if (parent.getChildLayoutPosition(view) != 0) {
            outRect.left = space
        }
    }
}
