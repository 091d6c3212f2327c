/*
 * Holds the emotion lists that panels show and turns message text into spannables.
 * buildEmotionSpannable finds bracketed codes with a regex, looks each one up among the normal
 * emotions only, and covers each match with an ImageSpan of its drawable. getPrivilegeResource
 * maps a code to a drawable from the animation list.
 */
package com.galravan.kaco.common.widgets.emotion

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.galravan.kaco.common.R

/**
 * 表情代码与文字的转换：文字里的 "[smile]" 这类代码换成表情图片。
 */
object EmojiSpanBuilder {

    /** 普通表情，顺序即面板里的顺序 */
    val normalEmotions: List<Emotion> = listOf(
        Emotion("[smile]", R.drawable.commonui_emoji_smile),
        Emotion("[laugh]", R.drawable.commonui_emoji_laugh),
        Emotion("[wink]", R.drawable.commonui_emoji_wink),
        Emotion("[love]", R.drawable.commonui_emoji_love),
        Emotion("[kiss]", R.drawable.commonui_emoji_kiss),
        Emotion("[shy]", R.drawable.commonui_emoji_shy),
        Emotion("[cool]", R.drawable.commonui_emoji_cool),
        Emotion("[surprised]", R.drawable.commonui_emoji_surprised),
        Emotion("[sleepy]", R.drawable.commonui_emoji_sleepy),
        Emotion("[sad]", R.drawable.commonui_emoji_sad),
        Emotion("[cry]", R.drawable.commonui_emoji_cry),
        Emotion("[angry]", R.drawable.commonui_emoji_angry)
    )

    /** 互动表情：发出后对方看到动画和随机结果 */
    val animationEmotions: List<Emotion> = listOf(
        Emotion("[Dice]", R.drawable.icon_shaizi),
        Emotion("[Mora]", R.drawable.icon_caiquan)
    )

    /** 特权表情（亲密度解锁），图片在服务端 */
    val privilegeEmotions: List<Emotion> = listOf(
        Emotion("[hug]"),
        Emotion("[rose]"),
        Emotion("[heart]"),
        Emotion("[cheers]")
    )

    /**
     * Built on first use from the normal list only, so animation and privilege codes stay as text
     * in buildEmotionSpannable.
     */
    private val normalMap: Map<String, Int> by lazy { normalEmotions.associate { it.text to it.drawableRes } }

    /**
     * Matches 1 to 16 characters between brackets with no inner bracket, so "[[smile]]" yields
     * only the inner "[smile]".
     */
    private val codePattern = Regex("\\[[^\\[\\]]{1,16}]")

    /**
     * 把 text 里认识的表情代码换成图片，不认识的保持原样。
     * @param inInput true 时用在输入框里（图片大一些），false 时用在消息气泡里
     */
    fun buildEmotionSpannable(context: Context, text: String, inInput: Boolean = true): SpannableString {
        val spannable = SpannableString(text)
        val density = context.resources.displayMetrics.density
        // 22dp in input fields and 20dp in bubbles; at density 3 these are 66px and 60px.
        val size = ((if (inInput) 22 else 20) * density).toInt()
        codePattern.findAll(text).forEach { match ->
            val resId = normalMap[match.value] ?: return@forEach
            val drawable = ContextCompat.getDrawable(context, resId) ?: return@forEach
            drawable.setBounds(0, 0, size, size)
            // range.last + 1 is the exclusive end, so the span covers the whole code, whose
            // characters stay in the text under the image.
            spannable.setSpan(
                ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM),
                match.range.first,
                match.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }

    /**
     * 互动表情的图片资源，如 "[Dice]" 为骰子、"[Mora]" 为猜拳；不是互动表情时为 0。
     */
    fun getPrivilegeResource(context: Context, name: String): Int {
        // The name is trimmed and compared ignoring case, so " [dice] " finds the dice icon; any
        // other name gives 0.
        return animationEmotions.firstOrNull { it.text.equals(name.trim(), true) }?.drawableRes ?: 0
    }
}
