/*
 * Inflates a flex tag container with an add-tag button into this LinearLayout. A click on that
 * button opens TagListActivity, then notifies the optional listener. populateTags rebuilds the
 * container's children from a list, one inflated TextView per item.
 */
package com.galravan.kaco.core.widgets

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.galravan.kaco.common.bean.beans.TagInfoItem
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.core.R
import com.galravan.kaco.core.ui.homepage.TagListActivity

class TagFlowView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_tag_flow_layout, this, true)

        val tvAddTag = findViewById<TextView>(R.id.tv_add_tag)
        tvAddTag.onClickNew {
            // The view's context must be an Activity, since it is cast here on every click.
            TagListActivity.start(context as Activity, true)
            listener?.onAddTagClick()
        }
    }

    fun populateTags(hasAddTag: Boolean, list: List<TagInfoItem>, maxLine: Int = -1) {
        findViewById<FlexBoxLayoutMaxLines>(R.id.tag_parent).removeAllViews()

        if (hasAddTag) {
            findViewById<FlexBoxLayoutMaxLines>(R.id.tag_parent).addView(findViewById<TextView>(R.id.tv_add_tag))
        }

        // Zero or the default -1 skips this call, so any earlier line limit stays in force.
        if (maxLine > 0) {
            findViewById<FlexBoxLayoutMaxLines>(R.id.tag_parent).setMaxLine(maxLine)
        }

        list.forEach {
            val tagView = LayoutInflater.from(context)
                .inflate(R.layout.flow_item_tag, findViewById<FlexBoxLayoutMaxLines>(R.id.tag_parent), false) as TextView

            // An amount of 3 shows "name 3"; zero or below shows the name alone.
            if (it.amount > 0) {
                tagView.text = "${it.tagName} ${it.amount}"
            } else {
                tagView.text = it.tagName
            }
            findViewById<FlexBoxLayoutMaxLines>(R.id.tag_parent).addView(tagView)
        }
    }
    private var listener: OnAddTagClickListener? = null
    interface OnAddTagClickListener {
        fun onAddTagClick()
    }

    fun setOnAddTagClickListener(listener: OnAddTagClickListener) {
        this.listener = listener
    }
}
