/*
 * Custom horizontal badge that shows a numeric charm level. It inflates its child layout into
 * itself once, at construction. Each setLevelNum call then updates the number text and level icon,
 * and rebuilds a rounded left-to-right gradient background whose colours depend on the level's
 * band of ten. For levels 22, 32 and 42 it also loads a looping animated image.
 */
package com.galravan.kaco.common.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.galravan.kaco.common.R
import com.galravan.kaco.common.helper.ImageHelper
import com.galravan.kaco.common.suger.dp2pxf
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.widgets.live.WebpGifView

class CharmLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private var levelNum = 0

    init {
        init(context)
    }

    private fun init(context: Context) {
        // Inflating with this as the root attaches the layout's children directly, so the later
        // findViewById lookups resolve against this view.
        LayoutInflater.from(context).inflate(R.layout.view_level, this);
    }

    /**
     * Each call builds a fresh GradientDrawable rather than mutating the previous one, so the
     * background always matches only the latest level.
     */
    fun setLevelNum(num: Int) {
        this.levelNum = num
        findViewById<TextView>(R.id.tv_level_num).text = num.toString()
        findViewById<ImageView>(R.id.iv_level).setImageResource(ImageHelper.getCharmLevelImg(num))
        val drawable = GradientDrawable()
        drawable.setCornerRadius(dp2pxf(9).toFloat())
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT) //方向
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT) // 默认为LINEAR_GRADIENT

        // Bands are checked in order of ten; for example, num = 25 fails the first two ranges and
        // matches 20..29.
        if (num in 0..9) {
            drawable.colors = intArrayOf(Color.parseColor("#FFD89AFA"),
                Color.parseColor("#FF8751D2"))
        } else if (num in 10..19) {
            drawable.colors = intArrayOf(Color.parseColor("#FFAC54F3"),
                Color.parseColor("#FF7511CB"))
        } else if (num in 20..29) {
            drawable.colors = intArrayOf(Color.parseColor("#FFFF4DF6"),
                Color.parseColor("#FF8700C1"))
        } else if (num in 30..39) {
            drawable.colors = intArrayOf(Color.parseColor("#FFE565FF"),
                Color.parseColor("#FFE30072"))
        } else if (num in 40..49) {
            // Only this 40..49 band uses three colour stops, spread evenly from left to right.
            drawable.colors = intArrayOf(Color.parseColor("#FFFFC931"),
                Color.parseColor("#FFEF1A8E"),
                Color.parseColor("#FF5500DD"))
        } else {
            // Negative levels and levels of 50 or more reuse the 0..9 colours.
            drawable.colors = intArrayOf(Color.parseColor("#FFD89AFA"),
                Color.parseColor("#FF8751D2"))
        }
        setBackground(drawable)

        // Any other level loads nothing here, so the animated view keeps whatever an earlier call
        // loaded into it.
        when (num) {
            22 -> {
                val mIvLevelGif = findViewById<WebpGifView>(R.id.iv_level_gif)
                ImageUtils.loadWebpImageLocal(mIvLevelGif, R.mipmap.charm_wealth1, Int.MAX_VALUE)
            }
            32 -> {
                val mIvLevelGif = findViewById<WebpGifView>(R.id.iv_level_gif)
                ImageUtils.loadWebpImageLocal(mIvLevelGif, R.mipmap.charm2, Int.MAX_VALUE)
            }
            42 -> {
                val mIvLevelGif = findViewById<WebpGifView>(R.id.iv_level_gif)
                ImageUtils.loadWebpImageLocal(mIvLevelGif, R.mipmap.charm3, Int.MAX_VALUE)
            }
        }
    }
}
