package com.galravan.kaco.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * 只用来显示选中结果的输入框：不能获得焦点、不弹键盘，也不接收触摸，
 * 点击交给外层的容器处理（例如点整行弹出选择框）。
 */
class NoTouchEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        isFocusable = false
        isFocusableInTouchMode = false
        isCursorVisible = false
        isLongClickable = false
    }

    // Returning false leaves the whole gesture to the parent, whose click listener then runs.
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
