/*
 * Shows a list of plain strings handed in at construction, one per row, each in a single text
 * view.
 */
package com.galravan.kaco.adapter

import com.galravan.kaco.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class StringAdapter(dataList: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_string, dataList) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tvText, item)
    }
}
