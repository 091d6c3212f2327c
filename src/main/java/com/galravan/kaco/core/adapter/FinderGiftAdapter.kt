/*
 * Shows gift entries using one of two layouts, chosen by each FinderGiftBean's itemType. Type 0
 * uses the no-occupant layout and shows only the gift picture. Type 1 also shows the holder's
 * nickname, gift count, flag and avatar. Items start as an empty list and arrive through the
 * adapter's data methods, with LoadMoreModule for paging.
 */
package com.galravan.kaco.core.adapter

import com.galravan.kaco.common.bean.beans.FinderGiftBean
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.core.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class FinderGiftAdapter :
    BaseMultiItemQuickAdapter<FinderGiftBean, BaseViewHolder>(arrayListOf()),
    LoadMoreModule {

    /**
     * These lines map itemType values to layouts, and convert switches on the same values. A new
     * type therefore needs both a layout here and a branch in convert.
     */
    init {
        addItemType(0, R.layout.recycler_item_finder_gift_no_occupy)
        addItemType(1, R.layout.recycler_item_finder_gift)
    }

    override fun convert(holder: BaseViewHolder, item: FinderGiftBean) {
        // Any itemType other than 0 or 1 binds nothing.
        when (item.itemType) {
            0 -> {
                val sdvGiftCover = holder.getView<SimpleDraweeView>(R.id.iv_gift_cover)
                ImageUtils.loadImageNoResize(sdvGiftCover, item.giftPic)
            }
            1 -> {
                val sdvAvatar = holder.getView<SimpleDraweeView>(R.id.iv_header)
                val sdvFlag = holder.getView<SimpleDraweeView>(R.id.iv_country_flag)
                val sdvGiftCover = holder.getView<SimpleDraweeView>(R.id.iv_gift_cover)
                holder.setText(R.id.tv_nickname, item.nickname)
                // The count is formatted through the str_finder_gift_count string resource, with
                // giftCount as its argument.
                holder.setText(
                    R.id.tv_gift_count,
                    context.getString(R.string.str_finder_gift_count, item.giftCount)
                )

                ImageUtils.loadImageLocal(sdvFlag, FlagUtils.getFlagResource(context, item.country))
                ImageUtils.loadImageAvatar(sdvAvatar, item.headPic)
                ImageUtils.loadImageNoResize(sdvGiftCover, item.giftPic)
            }
        }
    }
}
