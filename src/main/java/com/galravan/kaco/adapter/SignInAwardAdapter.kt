/*
 * Binds one sign-in day per row: the last row gets the gift background, a signed day is marked
 * selected with its check box shown, and only the first award entry supplies the count text and
 * the image.
 */
package com.galravan.kaco.adapter

import com.galravan.kaco.R
import com.galravan.kaco.common.bean.beans.SignInItem
import com.galravan.kaco.common.utils.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class SignInAwardAdapter : BaseQuickAdapter<SignInItem, BaseViewHolder>(R.layout.item_sign_award) {

    override fun convert(holder: BaseViewHolder, item: SignInItem) {
        // Compares the position with data.size - 1, so with seven days only position 6 gets the
        // gift shape.
        holder.setBackgroundResource(
            R.id.ll_content,
            if (holder.adapterPosition == data.size - 1) R.drawable.shape_sign_gift_bg else R.drawable.shape_sign_bg
        )
        holder.itemView.isSelected = item.signIn
        val info = item.awardInfo.firstOrNull()
        holder.setText(
            R.id.tv_award_num,
            context.getString(R.string.str_sign_awards_num, info?.num.toString())
        )
        holder.setText(
            R.id.tv_award_name,
            context.resources.getIdentifier(
                "str_sign_day${item.day}",
                "string",
                context.packageName
            )
        )
        holder.setVisible(R.id.iv_check_box, item.signIn)
        val view = holder.getView<SimpleDraweeView>(R.id.iv_gift)
        ImageUtils.loadImageNoResize(view, info?.awardPic ?: "")
    }
}
