/*
 * Binds each TagInfoItem of a paged tag list to one TextView, showing its tag name.
 */
package com.galravan.kaco.core.adapter

import android.widget.TextView
import com.galravan.kaco.common.bean.beans.TagInfoItem
import com.galravan.kaco.core.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CommentTagAdapter : BaseQuickAdapter<TagInfoItem, BaseViewHolder>(R.layout.recycler_item_comment_tag),
    LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: TagInfoItem) {
        val tvTag = helper.getView<TextView>(R.id.tv_tag)
        tvTag.text = item.tagName
        // The flag is set on every bind, true or false, so a recycled row never keeps the previous
        // tag's selected state.
        tvTag.isSelected = item.isExists
    }
}
