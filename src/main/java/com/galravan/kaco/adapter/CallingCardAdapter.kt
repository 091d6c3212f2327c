/*
 * Binds calling-card history rows into the shared history layout for a paged list, showing a type
 * name, a signed amount and a date string.
 */
package com.galravan.kaco.adapter

import android.graphics.Color
import com.galravan.kaco.R
import com.galravan.kaco.common.bean.beans.CallingCardItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CallingCardAdapter : BaseQuickAdapter<CallingCardItem, BaseViewHolder>(R.layout.item_callingcard_history), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: CallingCardItem) {
        holder.setText(R.id.tv_income_title, item.typeName)
        // Positive amounts get an explicit plus sign and green text; zero and negatives print as
        // toString gives them (-5 shows "-5", 0 shows "0") in dark gray.
        if (item.amount > 0) {
            holder.setText(R.id.tv_income_coins, "+" + item.amount.toString())
            holder.setTextColor(R.id.tv_income_coins, Color.parseColor("#77AF28"))
        }else {
            holder.setText(R.id.tv_income_coins, item.amount.toString())
            holder.setTextColor(R.id.tv_income_coins, Color.parseColor("#333333"))
        }
        holder.setText(R.id.tv_income_time, item.dateStr)
    }
}
