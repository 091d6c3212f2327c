/*
 * Clickable span for tips text. A tap passes touchType to AppHelper.openTouch, with targetId for
 * "Report" and touchValue for any other type. The span draws its text in #4A5B9C without an
 * underline.
 */
package com.galravan.kaco.message.adapter

import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.utils.GlobalUtils

/**
 * 自定义可点击文字
 */
class TouchClickableSpan(
    private val touchType: String, private val touchValue: String,
    textTpl: String, spanable: SpannableString,
    val targetId: String
) :
    ClickableSpan() {

    //举报时传目标id，其他传点击值
    override fun onClick(view: View) {
        if (touchType == "Report") {
            AppHelper.openTouch(touchType, targetId)
            return
        }
        AppHelper.openTouch(touchType, touchValue)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = GlobalUtils.formatColor("#4A5B9C")
        ds.isUnderlineText = false
    }
}
