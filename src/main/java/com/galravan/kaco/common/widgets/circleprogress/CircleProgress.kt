/*
 * Draws a progress ring: the full circle in the background paint, then an arc starting at -90
 * degrees (the top) whose sweep is current/maxValue of 360 degrees. setValue clamps into
 * 0..maxValue and redraws.
 */
package com.galravan.kaco.common.widgets.circleprogress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * 圆环进度：灰色底环上从 12 点方向顺时针画出进度弧。
 * 进度取值 0..maxValue（默认 10000），超出范围的值按边界处理。
 */
class CircleProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The stored value is clamped against this only in setValue, but the next draw already uses it
     * for the sweep.
     */
    var maxValue = 10000

    /** 当前进度 */
    private var current = 0

    private val density = resources.displayMetrics.density

    /**
     * The setter keeps both paints in step and redraws; it does not run for the initial 3dp, which
     * is why each paint sets that width itself.
     */
    var strokeWidth = 3 * density
        set(width) {
            field = width
            bgPaint.strokeWidth = width
            progressPaint.strokeWidth = width
            invalidate()
        }

    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#1A000000")
        strokeWidth = 3 * density
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FF5E8B")
        strokeWidth = 3 * density
    }

    private val arcRect = RectF()

    fun setValue(value: Int) {
        current = value.coerceIn(0, maxValue)
        invalidate()
    }

    /** 进度归零 */
    fun reset() {
        setValue(0)
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // A stroke is centred on its path, so insetting by half the stroke keeps the whole ring
        // inside the padded area.
        val half = progressPaint.strokeWidth / 2
        arcRect.set(
            paddingLeft + half,
            paddingTop + half,
            width - paddingRight - half,
            height - paddingBottom - half
        )
        canvas.drawArc(arcRect, 0f, 360f, false, bgPaint)
        if (current > 0 && maxValue > 0) {
            // The maxValue > 0 check avoids dividing by zero. The sweep is computed in float, so
            // 2500 of 10000 gives 360 × 2500 / 10000 = 90 degrees, a quarter ring, with no
            // truncation.
            canvas.drawArc(arcRect, -90f, 360f * current / maxValue, false, progressPaint)
        }
    }
}
