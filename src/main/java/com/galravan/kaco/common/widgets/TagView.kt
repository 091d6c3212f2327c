/*
 * Shows a small single-line label on a rounded background. The init block sets centred white text
 * and a GradientDrawable background. setGiftTag later switches that same drawable, kept in bg,
 * between a gradient gift style and the default solid style.
 */
package com.galravan.kaco.common.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * 小标签（例如礼物上的“热门”“新品”）：圆角底色上的一行短文字。
 */
class TagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val density = resources.displayMetrics.density
    private val bg = GradientDrawable()

    init {
        gravity = Gravity.CENTER
        maxLines = 1
        includeFontPadding = false
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
        // Radius and padding are given in dp and scaled by density; at density 3 the radius is
        // 24px and the horizontal padding 15px.
        bg.cornerRadius = 8 * density
        bg.setColor(Color.parseColor("#FF5E8B"))
        background = bg
        val h = (5 * density).toInt()
        val v = (1 * density).toInt()
        setPadding(h, v, h, v)
    }

    fun setData(tag: String) {
        text = tag
    }

    /** 礼物标签更小，用渐变底色，贴在礼物格子的角上 */
    fun setGiftTag(isGift: Boolean) {
        if (isGift) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
            bg.colors = intArrayOf(Color.parseColor("#FF8A65"), Color.parseColor("#FF4081"))
            bg.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            bg.cornerRadius = 6 * density
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            // Clearing the gradient colours lets setColor act as a solid fill again after the gift
            // style was applied.
            bg.colors = null
            bg.setColor(Color.parseColor("#FF5E8B"))
            bg.cornerRadius = 8 * density
        }
        background = bg
    }

    /** 在 LinearLayout 里靠右（纵向排列时） */
    fun setAlignRight() {
        // Does nothing unless the parent is a LinearLayout; assigning layoutParams again asks the
        // parent to redo the layout.
        val params = layoutParams as? LinearLayout.LayoutParams ?: return
        params.gravity = Gravity.END
        layoutParams = params
    }
}
