/*
 * A ViewPager that passes each touch event to an optional listener before normal dispatch, leaving
 * the result and paging unchanged.
 */
package com.galravan.kaco.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import com.galravan.kaco.common.interfaces.EventListener

class EventViewPager(context: Context, attrs: AttributeSet?): ViewPager(context, attrs) {

    var mEventListener: EventListener? = null

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        mEventListener?.onDispatch(ev)
        return super.dispatchTouchEvent(ev)
    }
    
}
