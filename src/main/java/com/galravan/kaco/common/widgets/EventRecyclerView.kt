/*
 * Passes each touch event dispatched to this RecyclerView to an optional listener before the list
 * handles it; the listener only observes, because the list's own result is what gets returned.
 */
package com.galravan.kaco.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.galravan.kaco.common.interfaces.EventListener

/**
 * 触摸事件先告诉 EventListener，再照常分发给列表（例如按下时收起聊天页的面板）。
 */
class EventRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var mEventListener: EventListener? = null

    fun setMEventListener(listener: EventListener?) {
        mEventListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        mEventListener?.onDispatch(ev)
        return super.dispatchTouchEvent(ev)
    }
}
