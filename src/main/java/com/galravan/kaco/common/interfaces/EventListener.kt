package com.galravan.kaco.common.interfaces

import android.view.MotionEvent

/**
 * Told of every touch event a view dispatches (EventConstraintLayout, EventViewPager ...), before
 * the view handles it.
 */
interface EventListener {
    fun onDispatch(ev: MotionEvent?)
}
