/*
 * Binds each first-recharge reward to one shared layout and resizes the picture and both texts per
 * row according to the small flag, instead of using separate layouts.
 */
package com.galravan.kaco.common.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.galravan.kaco.common.R
import com.galravan.kaco.common.bean.beans.FirstRechargeItem
import com.galravan.kaco.common.utils.ImageUtils

/**
 * 首充礼包里的奖励: 图片、名称、数量。small 用于钱包页里的小面板(图小、字小)
 */
class FirstRechargeAdapter(private val small: Boolean = false) :
    BaseQuickAdapter<FirstRechargeItem, BaseViewHolder>(R.layout.item_first_recharge) {

    override fun convert(holder: BaseViewHolder, item: FirstRechargeItem) {
        holder.setText(R.id.tv_award_name, item.prodName)
            .setText(R.id.tv_award_count, "x${item.awardCount}")
        val size = if (small) 36f else 56f
        val pic = holder.getView<SimpleDraweeView>(R.id.sdv_award_pic)
        // The size is set on every bind because recycled views keep whatever was set before.
        // Example: 36dp at density 3 gives 108px; the same dp size is passed to loadImage.
        pic.layoutParams = pic.layoutParams.apply {
            val px = (size * context.resources.displayMetrics.density).toInt()
            width = px
            height = px
        }
        ImageUtils.loadImage(pic, item.prodPic, size, size)
        val textSize = if (small) 10f else 12f
        // TextView.textSize is in sp, so the texts are 10sp or 12sp.
        holder.getView<TextView>(R.id.tv_award_name).textSize = textSize
        holder.getView<TextView>(R.id.tv_award_count).textSize = textSize
    }
}
