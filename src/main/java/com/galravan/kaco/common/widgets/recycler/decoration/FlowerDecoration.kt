/*
 * Gives only the view at layout position 1, the second item, a top offset of dp2px(5); every other
 * item's offsets are left untouched.
 */
package com.galravan.kaco.common.widgets.recycler.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galravan.kaco.common.suger.dp2px

class FlowerDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        //位置为1的项顶部偏移间距
        if (parent.getChildLayoutPosition(view) == 1) {
            outRect.top = dp2px(5)
        }
    }

}
