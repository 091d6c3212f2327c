/*
 * A ConstraintLayout that reports each touch event to an optional listener before dispatching it.
 * While mTouchEnable is false, the listener still sees events but the children never receive them.
 */
package com.galravan.kaco.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

import com.galravan.kaco.common.interfaces.EventListener

class EventConstraintLayout(context: Context, attrs: AttributeSet?): ConstraintLayout(context, attrs) {

    var mEventListener: EventListener? = null
    var mTouchEnable: Boolean = true

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        mEventListener?.onDispatch(ev)
        return if (mTouchEnable) {
            super.dispatchTouchEvent(ev)
        } else false
    }
    
}
