/*
 * Draws a horizontal track, a filled part up to the value and a round thumb, with thumbRadius of
 * inset at each end so the thumb stays within the padding. Every value change goes through
 * updateProgress, which clamps to min..max, ignores unchanged values, redraws and tells the
 * listener whether the change came from touch. Touch turns x into a value with valueAt, and each
 * gesture is bracketed by onStartTrackingTouch and onStopTrackingTouch.
 */
package com.galravan.kaco.agora.widget.faceunity

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * 美颜面板的整数拖动条：取值 min..max（默认 0..100），拖动或点按轨道改值。
 * 代码设置 progress 时 isUserChange 为 false，手指拖动时为 true。
 */
class DiscreteSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnProgressChangeListener {
        fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, isUserChange: Boolean)

        fun onStartTrackingTouch(seekBar: DiscreteSeekBar)

        fun onStopTrackingTouch(seekBar: DiscreteSeekBar)
    }

    private var listener: OnProgressChangeListener? = null
    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#66FFFFFF")
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 3 * density
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#36E4B3")
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 3 * density
    }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val thumbRadius = 8 * density

    var min = 0
        set(value) {
            field = value
            // Raising min above max pulls max up to the same value, and max's setter then clamps
            // again.
            if (max < value) max = value
            progress = progress
        }

    var max = 100
        set(value) {
            field = value
            if (min > value) min = value
            // Reassigning progress clamps the current value into the new range. Example: setting
            // max from 100 to 50 while progress is 80 moves progress to 50 and reports the change
            // as not from the user.
            progress = progress
        }

    private var current = 0

    var progress: Int
        get() = current
        set(value) = updateProgress(value, false)

    fun setOnProgressChangeListener(listener: OnProgressChangeListener?) {
        this.listener = listener
    }

    private fun updateProgress(value: Int, fromUser: Boolean) {
        // The setters keep min at or below max, so normally the value is clamped into the range;
        // otherwise min is used.
        val clamped = if (min <= max) value.coerceIn(min, max) else min
        // Equal values are dropped, so dragging within one step and setting progress to its
        // current value send no callback.
        if (clamped == current) {
            return
        }
        current = clamped
        invalidate()
        listener?.onProgressChanged(this, clamped, fromUser)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height fits the thumb's diameter plus the vertical padding, and the width takes
        // whatever the parent offers.
        val wanted = (thumbRadius * 2 + paddingTop + paddingBottom).roundToInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    private fun trackStart() = paddingLeft + thumbRadius

    private fun trackEnd() = width - paddingRight - thumbRadius

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        val start = trackStart()
        val end = trackEnd()
        canvas.drawLine(start, cy, end, cy, trackPaint)
        val range = max - min
        // A zero range (min equal to max) puts the thumb at the start instead of dividing by zero.
        // Example: 0..100 with current 25 on a 200px track puts the thumb 50px from the start.
        val fraction = if (range == 0) 0f else (current - min).toFloat() / range
        val x = start + (end - start) * fraction
        canvas.drawLine(start, cy, x, cy, progressPaint)
        canvas.drawCircle(x, cy, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking over the drag once it has started.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                updateProgress(valueAt(event.x), true)
            }
            MotionEvent.ACTION_MOVE -> updateProgress(valueAt(event.x), true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The lift position also counts, so the final value is where the finger left the
                // track.
                updateProgress(valueAt(event.x), true)
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch(this)
            }
        }
        // Every event is consumed while the bar is enabled, so the MOVE and UP events after a DOWN
        // keep arriving here.
        return true
    }

    private fun valueAt(x: Float): Int {
        val start = trackStart()
        val length = trackEnd() - start
        // Before layout, or when the padding leaves no track, touch keeps the current value.
        if (length <= 0f) {
            return current
        }
        val fraction = ((x - start) / length).coerceIn(0f, 1f)
        // Example: with a track from 20 to 220, x at 120 and a range of 0..100, the fraction is
        // 0.5 and the value is 50; an x left of the start clamps to min.
        return min + (fraction * (max - min)).roundToInt()
    }
}
