/*
 * Binds each recharge tier. Optional texts are hidden when they are zero or empty, and the price
 * pair switches on discountTtl.
 */
package com.galravan.kaco.common.adapter

import android.graphics.Paint
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.galravan.kaco.common.R
import com.galravan.kaco.common.bean.beans.TplItem
import com.galravan.kaco.common.utils.ImageUtils

/**
 * 充值档位: 钻石数、赠送数、价格；限时优惠的档位显示优惠价，原价划线
 */
class MyWalletAdapter : BaseQuickAdapter<TplItem, BaseViewHolder>(R.layout.recycler_item_diamond) {

    override fun convert(holder: BaseViewHolder, item: TplItem) {
        // The bonus amount hides at 0 or below, the discount label hides when empty, and the
        // reminder badge hides when null or empty.
        holder.setText(R.id.tv_diamond_num, item.beans.toString())
            .setText(R.id.tv_give_num, "+${item.giveBeans}")
            .setGone(R.id.tv_give_num, item.giveBeans <= 0)
            .setText(R.id.tv_discount_info, item.discountInfo)
            .setGone(R.id.tv_discount_info, item.discountInfo.isEmpty())
            .setText(R.id.tv_remind_sign, item.remindSign ?: "")
            .setGone(R.id.tv_remind_sign, item.remindSign.isNullOrEmpty())
        val oldPrice = holder.getView<TextView>(R.id.tv_old_price)
        // Any positive discountTtl counts as discounted. Example: 30 shows discountMoney as the
        // price and money struck through as the old price.
        if (item.discountTtl > 0) {
            holder.setText(R.id.tv_price, item.discountMoney)
            oldPrice.text = item.money
            // Assigning paint flags replaces all of them, so anti-aliasing is set together with
            // strike-through; in the other branch the view is hidden, so its flags need no reset.
            oldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            holder.setGone(R.id.tv_old_price, false)
        } else {
            holder.setText(R.id.tv_price, item.money)
            holder.setGone(R.id.tv_old_price, true)
        }
        ImageUtils.loadImage(holder.getView<SimpleDraweeView>(R.id.sdv_diamond_icon), item.icon, 48f, 48f)
    }
}
