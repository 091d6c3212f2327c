/*
 * Stacks gift banners vertically, one Row view per generateId, and keeps the rows list in arrival
 * order. handleSendGiftNotification either reuses the matching row or builds a new one, removing
 * the oldest when MAX_ROWS are already showing. bind then refreshes the row's contents and
 * restarts its own hide timer. Each row removes itself through removeRow when its timer fires, and
 * detaching the view removes every row along with its pending timer.
 */
package com.galravan.kaco.agora.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.galravan.kaco.common.bean.beans.SendGiftEvent
import com.galravan.kaco.common.utils.ImageUtils

/**
 * 通话页的送礼横条：每条显示送礼人头像、昵称、礼物名、礼物图和数量，停留 seconds 秒（没有时 3 秒）后消失。
 * 同一人连送同一礼物(generateId 相同)时不加新条，只刷新数量并重新计时；最多同时显示 MAX_ROWS 条，多出时去掉最早的。
 */
class SimpleGiftView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Row is an inner class so that its hide Runnable can call the outer removeRow; the whole
     * banner layout is built in code here.
     */
    private inner class Row(val id: String) : LinearLayout(context) {
        val head = SimpleDraweeView(context)
        val name = TextView(context)
        val gift = TextView(context)
        val pic = SimpleDraweeView(context)
        val count = TextView(context)
        /**
         * Each row has one Runnable kept as a field, so bind and removeRow can cancel exactly that
         * row's pending hide.
         */
        val hide = Runnable { removeRow(this) }

        init {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            background = GradientDrawable().apply {
                cornerRadius = dp(20).toFloat()
                setColor(Color.parseColor("#66000000"))
            }
            setPadding(dp(4), dp(2), dp(12), dp(2))
            head.hierarchy.roundingParams = RoundingParams.asCircle()
            addView(head, LayoutParams(dp(32), dp(32)))
            val texts = LinearLayout(context).apply { orientation = VERTICAL }
            name.setTextColor(Color.WHITE)
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            name.maxWidth = dp(110)
            name.setSingleLine()
            name.ellipsize = TextUtils.TruncateAt.END
            gift.setTextColor(Color.parseColor("#FFE08A"))
            gift.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            gift.maxWidth = dp(110)
            gift.setSingleLine()
            gift.ellipsize = TextUtils.TruncateAt.END
            texts.addView(name)
            texts.addView(gift)
            addView(texts, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                leftMargin = dp(6)
            })
            addView(pic, LayoutParams(dp(36), dp(36)).apply { leftMargin = dp(6) })
            count.setTextColor(Color.parseColor("#FFE08A"))
            count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            addView(count, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                leftMargin = dp(6)
            })
        }

        fun bind(data: SendGiftEvent) {
            ImageUtils.loadImage(head, data.headPic, 32f, 32f)
            ImageUtils.loadImage(pic, data.giftPic, 36f, 36f)
            name.text = data.nickname
            // An empty color keeps the current color, and a string that Color.parseColor rejects
            // falls back to white. A reused row therefore keeps its last color when the new event
            // has none.
            if (data.nickColor.isNotEmpty()) {
                try {
                    name.setTextColor(Color.parseColor(data.nickColor))
                } catch (e: IllegalArgumentException) {
                    name.setTextColor(Color.WHITE)
                }
            }
            gift.text = data.giftName
            // times 是连送的次数，没有时用本次数量
            val number = if (data.times > 0) data.times else data.count
            // Example: times 0 and count 5 shows x5, times 3 shows x3, and when both are 0 the row
            // still shows x1.
            count.text = "x${number.coerceAtLeast(1)}"
            removeCallbacks(hide)
            // Cancelling and then reposting restarts the countdown. With seconds at 0 or below the
            // default of 3 applies, so a repeat gift 2s in keeps the row until 5s.
            postDelayed(hide, (if (data.seconds > 0) data.seconds else DEFAULT_SECONDS) * 1000L)
        }
    }

    private val rows = ArrayList<Row>()

    init {
        orientation = VERTICAL
    }

    fun handleSendGiftNotification(data: SendGiftEvent) {
        val id = data.generateId
        // Because rows match by id, a second gift with the same generateId only updates its
        // existing row and keeps that row's place.
        val row = rows.firstOrNull { it.id == id } ?: Row(id).also {
            if (rows.size >= MAX_ROWS) {
                // Rows are appended, so first() is the oldest. Example: with two rows showing, a
                // third distinct id removes the first row before the new one is added.
                removeRow(rows.first())
            }
            rows.add(it)
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = dp(6)
            })
        }
        row.bind(data)
    }

    private fun removeRow(row: Row) {
        row.removeCallbacks(row.hide)
        rows.remove(row)
        removeView(row)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The loop runs over a copy because removeRow changes rows, and it cancels each row's
        // pending hide as it goes.
        rows.toList().forEach { removeRow(it) }
    }

    /**
     * Rounds to the nearest pixel. Example: at density 2.75, dp(6) is 16.5 plus 0.5, which gives
     * 17.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        private const val MAX_ROWS = 2
        private const val DEFAULT_SECONDS = 3
    }
}
