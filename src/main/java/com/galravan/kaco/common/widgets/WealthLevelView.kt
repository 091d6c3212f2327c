/*
 * Shows a wealth-level badge: a LinearLayout inflates view_level into itself when it is built, and
 * setLevelNum then fills in the number text and level icon. It also picks a rounded left-to-right
 * gradient background by level band, and for a few levels loads a local WebP animation. The layout
 * must be inflated before setLevelNum looks up its child views, which the init block ensures.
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

/**
 * JvmOverloads creates the (Context, AttributeSet) constructor that XML inflation calls.
 */
class WealthLevelView @JvmOverloads constructor( context : Context, attrs: AttributeSet? = null , defStyleAttr:Int =0): LinearLayout(context,attrs,defStyleAttr){
    private var levelNum = 0

    init {
        init(context)
    }

    private fun init(context: Context) {
        // Passing this as the root attaches the inflated children directly to this view, so the
        // findViewById calls in setLevelNum resolve them.
        LayoutInflater.from(context).inflate(R.layout.view_level, this)
    }

    /**
     * Each call builds a new GradientDrawable rather than changing the previous one.
     */
    fun setLevelNum(levelNum : Int){
        this.levelNum = levelNum
        val tvNum =  findViewById<TextView>(R.id.tv_level_num)
        tvNum.text = levelNum.toString()
        val ivLevel = findViewById<ImageView>(R.id.iv_level)
        ivLevel.setImageResource(ImageHelper.getWealthLevelImg(levelNum))

        val gradientDrawable = GradientDrawable().apply {
            // The 9 dp radius is converted to pixels for the current screen density.
            cornerRadius = this@WealthLevelView.dp2pxf(9)
            orientation = GradientDrawable.Orientation.LEFT_RIGHT
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        // Levels are grouped in bands of ten; for example, level 25 falls in 20..29 and gets the
        // third color pair.
        if(levelNum in 0..9){
            gradientDrawable.colors = intArrayOf(Color.parseColor("#FFFFCC04"), Color.parseColor("#FFFF9D4E"))
        }else if(levelNum in 10..19){
            gradientDrawable.colors = intArrayOf( Color.parseColor("#FFFFB43E"),Color.parseColor("#FFF55F11"))
        }else if(levelNum in 20..29){
            gradientDrawable.colors = intArrayOf( Color.parseColor("#FFFF8000"),Color.parseColor("#FFD92B00"))
        }else if(levelNum in 30..39){
            gradientDrawable.colors = intArrayOf( Color.parseColor("#FFFF2500"),Color.parseColor("#FFBA0000"))
        }else if(levelNum in 40..49){
            // The 40..49 band is the only one with three gradient stops.
            gradientDrawable.colors = intArrayOf( Color.parseColor("#FFFFD147"),Color.parseColor("#FFF9144C"),Color.parseColor("#FFFF1DCC"))
        }else{
            gradientDrawable.colors = intArrayOf( Color.parseColor("#FFFFCC04"),Color.parseColor("#FFFF9D4E"))
        }

        // Only levels 22, 32 and 42 load an animation; other levels leave iv_level_gif as it was.
        when (levelNum) {
            42 -> {
                ImageUtils.loadWebpImageLocal(
                    findViewById<WebpGifView>(R.id.iv_level_gif),
                    R.mipmap.wealth3, Int.MAX_VALUE
                )
            }
            32 -> {
                ImageUtils.loadWebpImageLocal(
                    findViewById<WebpGifView>(R.id.iv_level_gif),
                    R.mipmap.wealth2, Int.MAX_VALUE
                )
            }
            22 -> {
                ImageUtils.loadWebpImageLocal(
                    findViewById<WebpGifView>(R.id.iv_level_gif),
                    R.mipmap.charm_wealth1, Int.MAX_VALUE
                )
            }
        }

        // The background is assigned last, replacing any earlier background.
        background = gradientDrawable
    }

}
