/*
 * Binds income history entries into the same row layout the calling-card list uses, setting title,
 * coin text and time string exactly as given, with no sign or color handling, in a paged list.
 */
package com.galravan.kaco.adapter

import com.galravan.kaco.R
import com.galravan.kaco.common.bean.beans.IncomeHistoryItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class IncomeHistoryAdapter : BaseQuickAdapter<IncomeHistoryItem, BaseViewHolder>(R.layout.item_callingcard_history), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: IncomeHistoryItem) {
        holder.setText(R.id.tv_income_title, item.title)
        holder.setText(R.id.tv_income_coins, item.coins)
        holder.setText(R.id.tv_income_time, item.timeStr)
    }
}
