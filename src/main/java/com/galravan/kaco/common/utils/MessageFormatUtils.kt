/*
 * Builds chat text that mixes a small inline icon with words, and turns a JSON text message into a
 * bean. Each render method puts a '#' placeholder at index 0 of its string, and buildWithIcon
 * swaps that character for a Fresco image span before the builder is set on the view.
 */
package com.galravan.kaco.common.utils

import android.net.Uri
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.span.DraweeSpanStringBuilder
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.galravan.kaco.common.R
import com.galravan.kaco.common.helper.DensityHelper

/**
 * 消息里的图文混排文字。
 */
object MessageFormatUtils {

    /** 文本消息里的 JSON 转成对象；空串或解析失败为 null。 */
    fun <T> parseJsonFromTextMessage(clazz: Class<T>, json: String): T? {
        if (json.isEmpty()) return null
        return try {
            JsonUtil.deserializeAsObject(json, clazz)
        } catch (e: Exception) {
            // A malformed body is logged and gives null, so callers treat bad and empty JSON
            // alike.
            e.printStackTrace()
            null
        }
    }

    /**
     * 收到的礼物提现："<金币图标> +cash"，整行蓝色。
     */
    fun renderCashText(view: SimpleDraweeSpanTextView, cash: String) {
        // The '#' is the slot that buildWithIcon turns into the coin icon; e.g. cash "50" shows as
        // icon, space, "+50".
        val text = "# +$cash"
        val builder = buildWithIcon(view, text, R.mipmap.icon_coin_gold)
        // The color span covers the whole string, the icon's placeholder included.
        builder.setSpan(
            ForegroundColorSpan(GlobalUtils.getColor(R.color.text_blue)),
            0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        view.setDraweeSpanStringBuilder(builder)
    }

    /**
     * 系统提示文字前加邀请图标，如 "<图标> 邀请你语音通话"。
     */
    fun renderSysText01(view: SimpleDraweeSpanTextView, text: String) {
        view.setDraweeSpanStringBuilder(buildWithIcon(view, "#$text", R.mipmap.icon_msg_invite_mine))
    }

    /** The "#" at index 0 of text becomes a 16dp image of iconRes. */
    private fun buildWithIcon(view: SimpleDraweeSpanTextView, text: String, iconRes: Int): DraweeSpanStringBuilder {
        val context = view.context
        val builder = DraweeSpanStringBuilder(text)
        val hierarchy = GenericDraweeHierarchyBuilder.newInstance(context.resources)
            .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
            .build()
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(Uri.parse("res://${context.packageName}/$iconRes"))
            .build()
        val size = DensityHelper.dp2px(16)
        // Only index 0, the '#', is covered; width and height are both 16dp in pixels.
        builder.setImageSpan(context, hierarchy, controller, 0, size, size, false, 2)
        return builder
    }
}
