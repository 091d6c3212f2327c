/*
 * Makes RecyclerView.smoothScrollToPosition use CustomLinearSmoothScroller, so scrolls are timed
 * at one millisecond per pixel.
 */
package com.galravan.kaco.common.widgets.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView?,
        state: RecyclerView.State,
        position: Int
    ) {
        // With no RecyclerView there is no context to build the scroller from, so the inherited
        // behaviour handles the call.
        if (recyclerView == null) {
            super.smoothScrollToPosition(recyclerView, state, position)
            return
        }
        val linearSmoothScroller = CustomLinearSmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
