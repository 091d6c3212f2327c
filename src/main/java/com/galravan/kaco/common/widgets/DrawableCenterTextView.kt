/*
 * Draws a left compound drawable and the text as one block centred across the view. When a left
 * drawable exists, onDraw forces start gravity and shifts the canvas right by half the leftover
 * width before the normal draw; without one it draws like a plain text view.
 */
package com.galravan.kaco.common.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 左侧图标和文字作为一个整体在控件里水平居中（普通 TextView 的 drawableLeft 总是贴着左边）。
 */
class DrawableCenterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        val left = compoundDrawables[0]
        if (left != null) {
            // Draw from the left edge, shifted right by half of the free space.
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            val textWidth = paint.measureText(text?.toString() ?: "")
            val bodyWidth = textWidth + compoundDrawablePadding + left.intrinsicWidth
            // Example: width 300, padding 10 and 10, text 100, gap 6 and drawable 24 give free 150
            // and a shift of 75; a body wider than the view gives a negative value, which is
            // clamped to 0 so the block stays at the start.
            val free = width - paddingLeft - paddingRight - bodyWidth
            canvas.save()
            canvas.translate((free / 2).coerceAtLeast(0f), 0f)
            super.onDraw(canvas)
            canvas.restore()
        } else {
            super.onDraw(canvas)
        }
    }
}
