/*
 * Flow-layout ViewGroup. onMeasure walks the visible children left to right, wraps when a child
 * would cross the right padding edge, and stores each child's box in frames; onLayout then places
 * children only from that map, so it relies on the measure pass over the same children. Children
 * past maxLine get a null frame and are laid out at zero size. Children inflated from XML are
 * recorded once in fixedViews, so removeAllViews hides them instead of removing them, and addView
 * shows them again.
 */
package com.galravan.kaco.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

/**
 * 流式布局：子 View 从左到右排，放不下换行，最多显示 maxLine 行（小于 1 不限），超出的行不显示。
 *
 * 布局文件里写的子 View 是固定成员（如“添加标签”按钮）：removeAllViews 只移除代码加进来的
 * 子 View，固定成员只是隐藏；再把固定成员 addView 进来时它重新显示并排到末尾。
 */
class FlexBoxLayoutMaxLines @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * -1 means no line limit.
     */
    private var maxLine = -1

    /**
     * Filled once in onFinishInflate from the children declared in XML.
     */
    private val fixedViews = mutableSetOf<View>()

    fun setMaxLine(maxLine: Int) {
        this.maxLine = maxLine
        requestLayout()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            fixedViews.add(getChildAt(i))
        }
    }

    override fun removeAllViews() {
        // Walks backwards so that removing index i does not shift the children still to be
        // visited.
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i)
            if (child in fixedViews) {
                child.visibility = View.GONE
            } else {
                removeViewAt(i)
            }
        }
    }

    override fun addView(child: View, index: Int, params: LayoutParams) {
        // A child that is already here, such as a fixed view hidden by removeAllViews, is taken
        // out first and made visible. It is then inserted at the requested index, which for a
        // plain addView(child) is the end.
        if (child.parent === this) {
            removeView(child)
            child.visibility = View.VISIBLE
        }
        super.addView(child, index, params)
    }

    override fun generateDefaultLayoutParams(): LayoutParams =
        MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateLayoutParams(p: LayoutParams): LayoutParams =
        if (p is MarginLayoutParams) MarginLayoutParams(p) else MarginLayoutParams(p)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    /** 每个可见子 View 的位置，onMeasure 算出，onLayout 摆放；null 表示超出行数不显示 */
    private val frames = HashMap<View, IntArray?>()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        // An UNSPECIFIED width sets no limit, so every child fits on one line.
        val limit = if (widthMode == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE else widthSize - paddingRight
        frames.clear()
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        var line = 1
        var usedWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The x > paddingLeft test puts at least one child on each line, so a child wider than
            // the limit overflows instead of wrapping endlessly.
            if (x > paddingLeft && x + w > limit) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
                line++
            }
            if (maxLine in 1 until line) {
                frames[child] = null
                continue
            }
            frames[child] = intArrayOf(
                x + lp.leftMargin, y + lp.topMargin,
                x + lp.leftMargin + child.measuredWidth, y + lp.topMargin + child.measuredHeight
            )
            x += w
            usedWidth = max(usedWidth, x)
            lineHeight = max(lineHeight, h)
        }
        // After an overflow, y is the top of the first hidden line and lineHeight is 0, so the
        // height covers exactly maxLine lines.
        val contentHeight = y + lineHeight + paddingBottom
        setMeasuredDimension(
            resolveSize(usedWidth + paddingRight, widthMeasureSpec),
            resolveSize(contentHeight, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val f = frames[child]
            if (f == null) {
                // 超出最大行数的子 View 摆成零大小
                child.layout(0, 0, 0, 0)
            } else {
                child.layout(f[0], f[1], f[2], f[3])
            }
        }
    }
}
