/*
 * Shows each gift of a gift wall as its picture, loaded without resizing, and a count label.
 */
package com.galravan.kaco.core.adapter

import com.galravan.kaco.common.bean.beans.GiftWallBean
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.core.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class GiftWallAdapter : BaseQuickAdapter<GiftWallBean, BaseViewHolder>(R.layout.recycler_item_gift_wall) {
    override fun convert(holder: BaseViewHolder, item: GiftWallBean) {
        val sdvGift = holder.getView<SimpleDraweeView>(R.id.sdv_gift)
        ImageUtils.loadImageNoResize(sdvGift, item.giftPic)
        // The count is prefixed with x, so a count of 12 shows as "x12".
        holder.setText(R.id.tv_gift_count, "x${item.count}")
    }
}
