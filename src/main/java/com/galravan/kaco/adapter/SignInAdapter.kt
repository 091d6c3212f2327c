/*
 * Renders a daily sign-in grid where each cell shows a day label, the first award's picture and
 * count, and a check mark when signed; the last cell gets its own background and spans two
 * columns.
 */
package com.galravan.kaco.adapter

import androidx.recyclerview.widget.GridLayoutManager
import com.galravan.kaco.R
import com.galravan.kaco.common.bean.beans.SignInItem
import com.galravan.kaco.common.utils.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import org.jetbrains.anko.backgroundResource

class SignInAdapter : BaseQuickAdapter<SignInItem, BaseViewHolder>(R.layout.item_sign_in) {
    override fun convert(holder: BaseViewHolder, item: SignInItem) {
        with(holder.itemView) {
            // The last cell is found by comparing the adapter position with data.size - 1, the
            // same test the span lookup uses; with 7 items, position 6 gets the day-7 shape.
            backgroundResource = if (holder.adapterPosition == data.size - 1) R.drawable.shape_sign_day7 else R.drawable.shape_sign_item
            isSelected = item.signIn
            // Only the first award is shown; with an empty award list num becomes null and the
            // formatted text contains "null".
            holder.setText(R.id.tv_sign_awards_num, this@SignInAdapter.context.getString(com.galravan.kaco.common.R.string.str_sign_awards_num, item.awardInfo.firstOrNull()?.num.toString()))
            // The label is looked up by name, so strings named str_sign_day plus each day number
            // must exist; getIdentifier returns 0 when none matches.
            holder.setText(R.id.tv_day, this@SignInAdapter.context.resources.getIdentifier("str_sign_day${item.day}", "string", this@SignInAdapter.context.packageName))
            holder.setVisible(R.id.iv_signed, item.signIn)
            ImageUtils.loadImageNoResize(holder.getView<SimpleDraweeView>(R.id.iv_award_pic), item.awardInfo.firstOrNull()?.awardPic ?: "")
        }
    }

    init {
        // The last item spans two columns
        setGridSpanSizeLookup(object : GridSpanSizeLookup {
            override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
                // Returning 2 for the last position makes the final day fill two columns, while
                // every other cell takes one.
                return if (position == data.size - 1) 2 else 1
            }
        })
    }
}
