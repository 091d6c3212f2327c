/*
 * Turns a server text template into styled, optionally clickable rich text. render scans textTpl
 * for the keys of textParams and appends the text between them in the default colour. It then
 * appends each key's value with the spans from its textStyles entry, optionally preceded by an
 * inline image loaded through Fresco. parseStyles and parseColor return nothing for malformed JSON
 * or for colours that Color.parseColor rejects, so such input drops the styling instead of
 * throwing.
 */
package com.galravan.kaco.common.widgets.draweetext

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.span.DraweeSpanStringBuilder
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.galravan.kaco.common.bean.TplBean
import com.galravan.kaco.common.helper.StringHelper

/**
 * 显示服务端文字模板（TplBean）的 TextView：textTpl 里的占位符（如 "${touchText}"）换成 textParams 的文字，
 * textStyles 里 el 为该占位符的样式作用在换进去的文字上（color、bgColor、fontWeight=bold、fontSize(sp)、
 * underLineColor 下划线、preffix 前置图片地址），其余文字用默认颜色。
 */
class DraweeSpanTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleDraweeSpanTextView(context, attrs, defStyleAttr) {

    fun render(tpl: TplBean, defaultColor: String) {
        // Renders without click handling.
        render(tpl, null, defaultColor)
    }

    /**
     * @param onTouch 不为 null 且模板有 textTouch 时，带样式的文字可点击，点击时收到 textTouch
     * @param defaultColor 没有样式的文字颜色，如 "#999999"
     */
    fun render(tpl: TplBean, onTouch: ((touchType: String) -> Unit)?, defaultColor: String) {
        val styles = parseStyles(tpl.textStyles)
        val builder = DraweeSpanStringBuilder()
        val template = tpl.textTpl
        var index = 0
        // Each pass finds the earliest match of any key at or after index, appends the literal
        // text before it, then the key's value, and resumes after the key. For "Hi ${a}, ${b}",
        // the first pass appends "Hi " and a's value, the second ", " and b's value, and the third
        // finds nothing and stops.
        while (index < template.length) {
            // The next placeholder that has a value in textParams.
            var nextKey: String? = null
            var nextAt = template.length
            for (key in tpl.textParams.keys) {
                // An empty key would match at index itself and add zero length, so the loop would
                // never advance.
                if (key.isEmpty()) continue
                val at = template.indexOf(key, index)
                // Excludes -1 (not found); the check is strict, so when two keys start at the same
                // spot, the one met first in the map's iteration wins.
                if (at in 0 until nextAt) {
                    nextAt = at
                    nextKey = key
                }
            }
            appendPlain(builder, template.substring(index, nextAt), defaultColor)
            if (nextKey == null) break
            // A null value becomes empty text, which still gets its prefix image; a key with no
            // style entry gets only the default colour.
            appendStyled(builder, tpl.textParams[nextKey] ?: "", styles[nextKey], defaultColor, tpl.textTouch, onTouch)
            index = nextAt + nextKey.length
        }
        // LinkMovementMethod is installed only when some span is clickable, because it is what
        // routes taps to ClickableSpan; the transparent highlight hides the selection colour a tap
        // would show.
        if (builder.getSpans(0, builder.length, ClickableSpan::class.java).isNotEmpty()) {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
        setDraweeSpanStringBuilder(builder)
    }

    private fun appendPlain(builder: DraweeSpanStringBuilder, text: String, color: String) {
        if (text.isEmpty()) return
        val start = builder.length
        builder.append(text)
        // If the default colour does not parse, the plain text keeps the view's own text colour.
        parseColor(color)?.let {
            builder.setSpan(ForegroundColorSpan(it), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    private fun appendStyled(
        builder: DraweeSpanStringBuilder,
        text: String,
        style: JSONObject?,
        defaultColor: String,
        textTouch: String?,
        onTouch: ((String) -> Unit)?
    ) {
        val prefix = style?.getString("preffix")
        // The prefix image is appended even when the value is empty, because the empty check comes
        // after it.
        if (!prefix.isNullOrEmpty()) {
            appendImage(builder, prefix)
        }
        if (text.isEmpty()) return
        val start = builder.length
        builder.append(text)
        val end = builder.length
        val flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        // Uses the style colour, otherwise the default; if neither parses there is no colour span.
        val color = parseColor(style?.getString("color")) ?: parseColor(defaultColor)
        color?.let { builder.setSpan(ForegroundColorSpan(it), start, end, flag) }
        parseColor(style?.getString("bgColor"))?.let { builder.setSpan(BackgroundColorSpan(it), start, end, flag) }
        // The comparison ignores case, and a missing fontWeight is null, which compares as false.
        if (style?.getString("fontWeight").equals("bold", true)) {
            builder.setSpan(StyleSpan(Typeface.BOLD), start, end, flag)
        }
        // The dip flag makes the number a dp size, truncated to Int, so "13.7" becomes 13dp.
        style?.getString("fontSize")?.toFloatOrNull()?.let {
            builder.setSpan(AbsoluteSizeSpan(it.toInt(), true), start, end, flag)
        }
        // Any non-empty underLineColor adds a plain UnderlineSpan.
        if (!style?.getString("underLineColor").isNullOrEmpty()) {
            builder.setSpan(UnderlineSpan(), start, end, flag)
        }
        // Clickable only when the placeholder has a style, a callback was given and textTouch is
        // set; every clickable part reports the same textTouch.
        if (style != null && onTouch != null && !textTouch.isNullOrEmpty()) {
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onTouch(textTouch)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Keeps the colours set above; no link colour or underline of its own.
                }
            }, start, end, flag)
        }
    }

    /** 一个与文字等高的图片，放在 builder 末尾 */
    private fun appendImage(builder: DraweeSpanStringBuilder, url: String) {
        val index = builder.length
        // The image span covers this one space, and the space appended afterwards separates the
        // image from the following text.
        builder.append(" ")
        // Square at the text size in pixels; a textSize of 42px gives a 42×42 image.
        val size = textSize.toInt()
        val hierarchy = GenericDraweeHierarchyBuilder.newInstance(resources)
            .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
            .build()
        // http URLs are used as given; anything else goes through StringHelper.getOssImgUrl first.
        val uri = if (StringHelper.isHttpUrl(url)) Uri.parse(url) else Uri.parse(StringHelper.getOssImgUrl(url))
        val controller = Fresco.newDraweeControllerBuilder().setUri(uri).build()
        builder.setImageSpan(context, hierarchy, controller, index, size, size, false, 2)
        builder.append(" ")
    }

    /** textStyles 是 JSON 数组，按 el 建立索引；格式不对时没有样式 */
    private fun parseStyles(textStyles: String): Map<String, JSONObject> {
        // Blank input or any parse error gives an empty map; items that are not objects or have no
        // el are skipped, and a later duplicate el replaces the earlier one.
        if (textStyles.isBlank()) return emptyMap()
        return try {
            val map = HashMap<String, JSONObject>()
            JSON.parseArray(textStyles)?.forEach { item ->
                val obj = item as? JSONObject ?: return@forEach
                val el = obj.getString("el") ?: return@forEach
                map[el] = obj
            }
            map
        } catch (e: Exception) {
            e.printStackTrace()
            emptyMap()
        }
    }

    private fun parseColor(color: String?): Int? {
        // Null or blank input gives null, and surrounding spaces are trimmed before parsing.
        if (color.isNullOrBlank()) return null
        return try {
            Color.parseColor(color.trim())
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
