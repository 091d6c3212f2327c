/*
 * Gives a ConstraintLayout pressed-state feedback by swapping its background colour in
 * dispatchTouchEvent. The event is then passed on unchanged, so children and click listeners still
 * receive it.
 */
package com.galravan.kaco.common.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.galravan.kaco.common.utils.GlobalUtils

/**
 * 按下时背景变灰，抬起或取消时恢复白色
 */
class PressedConstraintLayout : ConstraintLayout {
    /**
     * This is the only constructor, so code that builds the view itself must pass an AttributeSet,
     * which may be null.
     */
    constructor(context: Context, set: AttributeSet?) : super(context, set)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            setBackgroundColor(GlobalUtils.formatColor("#E5E5E5"))
        }
        // Moves and other actions leave the colour as it is, so the view stays grey until an up or
        // cancel event arrives.
        if (ev?.action == MotionEvent.ACTION_CANCEL || ev?.action == MotionEvent.ACTION_UP) {
            setBackgroundColor(Color.WHITE)
        }
        return super.dispatchTouchEvent(ev)
    }

}
