/*
 * Shows an age label in one DrawableCenterTextView inflated from view_sex_and_age. The label's
 * size comes from the bean in dp, and its background and left icon are looked up by names built
 * from the bean's sex string. The other two constructors delegate to the three-argument one, which
 * inflates once. After that, setData can run repeatedly and simply overwrites the text, size and
 * resources.
 */
package com.galravan.kaco.common.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.galravan.kaco.common.R
import com.galravan.kaco.common.bean.beans.SexAndAgeBean
import com.galravan.kaco.common.suger.dp2px
import org.jetbrains.anko.backgroundResource
import java.util.Locale

/**
 * 功能描述：男女 年龄 的view
 */
class SexAndAgeView : LinearLayout {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    private fun init(context: Context) {
        // With this as the root, the layout's views attach to this LinearLayout, which is what
        // lets setData find tv_sex_and_age by id.
        LayoutInflater.from(context).inflate(R.layout.view_sex_and_age, this)
    }

    @SuppressLint("SetTextI18n")
    fun setData(sexAndAgeInfo: SexAndAgeBean) {
        findViewById<DrawableCenterTextView>(R.id.tv_sex_and_age).text =
            sexAndAgeInfo.age.toString()
        findViewById<DrawableCenterTextView>(R.id.tv_sex_and_age).setTextSize(sexAndAgeInfo.textSize)
        // The width and height from the bean are dp values, converted to pixels by dp2px.
        findViewById<DrawableCenterTextView>(R.id.tv_sex_and_age).layoutParams.width =
            dp2px(sexAndAgeInfo.width)
        findViewById<DrawableCenterTextView>(R.id.tv_sex_and_age).layoutParams.height =
            dp2px(sexAndAgeInfo.height)

        // Lowercasing with Locale.ROOT keeps the names locale-independent, so sex "Male" looks up
        // bg_shape_mkf_sex_male and label_male. getIdentifier returns 0 when nothing matches, and
        // a background resource of 0 clears the background.
        try {
            // 背景和图标按性别名称从资源中查找
            findViewById<DrawableCenterTextView>(R.id.tv_sex_and_age).backgroundResource =
                context.resources.getIdentifier(
                    "bg_shape_mkf_sex_${sexAndAgeInfo.sex.toLowerCase(Locale.ROOT)}",
                    "drawable",
                    context.packageName
                )
            // If imgId is 0, getDrawable throws Resources.NotFoundException, which the catch below
            // handles.
            val imgId = context.resources.getIdentifier("label_${sexAndAgeInfo.sex.toLowerCase(Locale.ROOT)}", "mipmap", context.packageName)
            findViewById<DrawableCenterTextView>(R.id.tv_sex_and_age).setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(context.resources, imgId, null),
                null,
                null,
                null
            )
        } catch (e: Exception) {
            // Errors are only printed, so the text and size already set stay in place and the
            // caller never sees the failure.
            e.printStackTrace()
        }


    }
}
