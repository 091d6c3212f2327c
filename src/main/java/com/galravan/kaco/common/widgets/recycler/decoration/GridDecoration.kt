/*
 * Pads every item on all four sides by half the given vertical or horizontal padding.
 */
package com.galravan.kaco.common.widgets.recycler.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridDecoration(val verticalPadding: Int, val horizontalPadding: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        //设置padding：每个item四边各偏移半个padding，相邻item之间即为一个padding
        outRect.top = verticalPadding / 2
        // Integer division drops odd remainders: a padding of 9 yields 4 per side, so neighbours
        // sit 8 apart and the outer edges get 4.
        outRect.left = horizontalPadding / 2
        outRect.bottom = verticalPadding / 2
        outRect.right = horizontalPadding / 2
    }
}
