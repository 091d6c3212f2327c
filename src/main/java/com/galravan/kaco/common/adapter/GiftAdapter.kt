/*
 * Binds each gift cell to its name, a 60dp icon and a remaining count that shows only for gifts
 * from the bag.
 */
package com.galravan.kaco.common.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.galravan.kaco.common.R
import com.galravan.kaco.common.bean.beans.LiveGiftDto
import com.galravan.kaco.common.utils.ImageUtils

/**
 * 礼物面板的礼物格: 图片、名称；背包里的礼物另显示剩余数量
 */
class GiftAdapter : BaseQuickAdapter<LiveGiftDto, BaseViewHolder>(R.layout.item_cmp_gift) {

    override fun convert(holder: BaseViewHolder, item: LiveGiftDto) {
        // The count text is set even for gifts not from the bag and then hidden, so a recycled
        // cell never shows a stale number.
        holder.setText(R.id.gift_name, item.giftName)
            .setText(R.id.gift_bag_count, "x${item.bagCount}")
            .setGone(R.id.gift_bag_count, !item.bag)
        ImageUtils.loadImage(holder.getView<SimpleDraweeView>(R.id.gift_icon), item.pic, 60f, 60f)
    }
}
