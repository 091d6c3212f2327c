/*
 * Maps user levels, online states and sex to drawable or mipmap resource ids, sets Fresco
 * placeholder and failure images, and turns an image URL's size query into pixels. Both level
 * icons share levelBand, so their bands always match. getActiveImgSize goes through DensityHelper,
 * so it also needs CommonInit set up first.
 */
package com.galravan.kaco.common.helper

import android.net.Uri
import com.facebook.drawee.view.SimpleDraweeView
import com.galravan.kaco.common.R

/**
 * 等级图标、在线状态图标、默认头像与活动图尺寸。
 */
object ImageHelper {

    /**
     * 魅力等级图标，每十级一档：0..9 -> tabel_charm1 ... 40 级及以上 -> tabel_charm5。
     */
    fun getCharmLevelImg(level: Int): Int = when (levelBand(level)) {
        1 -> R.mipmap.tabel_charm2
        2 -> R.mipmap.tabel_charm3
        3 -> R.mipmap.tabel_charm4
        4 -> R.mipmap.tabel_charm5
        else -> R.mipmap.tabel_charm1
    }

    /**
     * 财富等级图标，分档同魅力等级。
     */
    fun getWealthLevelImg(level: Int): Int = when (levelBand(level)) {
        1 -> R.mipmap.tabel_wealth2
        2 -> R.mipmap.tabel_wealth3
        3 -> R.mipmap.tabel_wealth4
        4 -> R.mipmap.tabel_wealth5
        else -> R.mipmap.tabel_wealth1
    }

    /**
     * Negative levels fall to band 0; 27 / 10 gives band 2, the third icon, and 95 caps at band 4.
     */
    private fun levelBand(level: Int): Int = if (level < 0) 0 else minOf(level / 10, 4)

    /**
     * 发现页卡片上的在线状态点，参数为小写的状态（online / busy / live / offline）。
     */
    fun getFinderChatLineStateImg(state: String): Int = when (state) {
        "online" -> R.drawable.bg_chat_line_state_green
        "busy" -> R.drawable.bg_chat_line_state_red
        "live" -> R.drawable.bg_chat_line_state_pink
        else -> R.drawable.bg_chat_line_state_grey
    }

    /**
     * 头像加载前和失败时显示的默认图：传入 "Female" 用女性默认图，其余用男性默认图。
     */
    fun setDefaultHeaderPic(view: SimpleDraweeView, sexOrPic: String) {
        val res = if (sexOrPic == "Female") R.mipmap.icon_matching_female else R.mipmap.icon_matching_male
        view.hierarchy.setPlaceholderImage(res)
        view.hierarchy.setFailureImage(res)
    }

    /**
     * 活动图的显示尺寸 [宽, 高]（px）。地址可带尺寸参数，如 "a.webp?w=150&h=100"（dp），
     * 没有时按 60dp 见方。
     */
    fun getActiveImgSize(imgUrl: String): IntArray {
        val uri = Uri.parse(imgUrl)
        fun param(vararg names: String): Float? =
            names.firstNotNullOfOrNull { name ->
                try {
                    // getQueryParameter throws UnsupportedOperationException for a
                    // non-hierarchical URI; that counts as no size, as does a value that is not a
                    // number.
                    uri.getQueryParameter(name)?.toFloatOrNull()
                } catch (e: UnsupportedOperationException) {
                    null
                }
            }
        // The first name that yields a number wins: "?w=150&width=80" gives 150dp, which is 300px
        // at density 2.
        val w = param("w", "width") ?: 60f
        val h = param("h", "height") ?: 60f
        return intArrayOf(DensityHelper.dp2px(w), DensityHelper.dp2px(h))
    }
}
