/*
 * Grid layout manager with the given span count whose layout passes swallow any Exception. A
 * failing pass stops where it threw and leaves only a printed stack trace.
 */
package com.galravan.kaco.common.widgets.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @description 重点在于 onLayoutChildren 中捕获异常，避免崩溃。
 */
class WrapContentGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
