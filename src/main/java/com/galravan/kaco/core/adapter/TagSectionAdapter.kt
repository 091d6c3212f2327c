/*
 * Renders tags in sections, with header rows titled by tagName and tag rows bound in one of two
 * modes fixed at construction. In select mode a tag shows its name and selected state; otherwise
 * it shows its name plus a count, with a fixed color and background.
 */
package com.galravan.kaco.core.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.galravan.kaco.common.bean.beans.TagInfoItem
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.core.R
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

class TagSectionAdapter(private val selectMode: Boolean) :
    BaseSectionQuickAdapter<TagInfoItem, BaseViewHolder>(R.layout.recycler_item_tag_header, R.layout.recycler_item_tag),
    LoadMoreModule {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: TagInfoItem) {
        val tvTag = helper.getView<TextView>(R.id.tv_tag)
        if (selectMode) {
            tvTag.text = item.tagName
            tvTag.isSelected = item.isExists
        } else {
            val amount = item.amount
            // Only a positive amount is appended: amount 3 on tag "Funny" shows "Funny 3", while 0
            // or a negative amount shows just "Funny".
            if (amount > 0) {
                tvTag.text = item.tagName + " " + amount
            } else {
                tvTag.text = item.tagName
            }
            tvTag.textColor = GlobalUtils.getColor(R.color.text_blue)
            tvTag.backgroundResource = R.drawable.bg_tag_normal
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: TagInfoItem) {
        helper.setText(R.id.tv_tag_header, item.tagName)
    }
}
