/*
 * Adds the same background feedback as the ConstraintLayout variant to a RelativeLayout. The
 * colour changes before the normal dispatch, so child views and listeners behave as usual.
 */
package com.galravan.kaco.common.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.galravan.kaco.common.utils.GlobalUtils

/**
 * 按下时背景变灰，抬起或取消时恢复白色
 */
class PressedRelativeLayout : RelativeLayout {
    /**
     * Both arguments are nullable here, which differs from the ConstraintLayout variant.
     */
    constructor(context: Context?, set: AttributeSet?) : super(context, set)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            setBackgroundColor(GlobalUtils.formatColor("#E5E5E5"))
        }
        if (ev?.action == MotionEvent.ACTION_CANCEL || ev?.action == MotionEvent.ACTION_UP) {
            // The layout is reset to white regardless of the background it had before the press.
            setBackgroundColor(Color.WHITE)
        }
        return super.dispatchTouchEvent(ev)
    }

}
