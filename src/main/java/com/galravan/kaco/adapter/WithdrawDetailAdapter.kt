/*
 * Binds one withdrawal record per row: amount, time, status and fee, with the status tinted by the
 * record's own colour.
 */
package com.galravan.kaco.adapter

import android.graphics.Color
import android.text.Html
import com.galravan.kaco.R
import com.galravan.kaco.common.bean.beans.WithdrawDetailItem
import com.galravan.kaco.common.utils.GlobalUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WithdrawDetailAdapter : BaseQuickAdapter<WithdrawDetailItem, BaseViewHolder>(R.layout.item_withdraw_detail), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: WithdrawDetailItem) {
        holder.setText(R.id.tv_amount,item.amount)
        holder.setText(R.id.tv_time,item.timeStr)
        holder.setText(R.id.tv_status,item.status)
        // The fee is formatted into the string resource, then Html.fromHtml and toString strip any
        // markup to plain text.
        holder.setText(R.id.tv_fee,Html.fromHtml(GlobalUtils.getString(R.string.str_cash_service_charge_detail,item.fee)).toString())
        // statusColor must be in a form Color.parseColor accepts, such as #RRGGBB, or the call
        // throws.
        holder.setTextColor(R.id.tv_status,Color.parseColor(item.statusColor))
    }

}
