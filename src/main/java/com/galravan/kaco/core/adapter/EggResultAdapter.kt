/*
 * Binds prize entries and sizes both the rows and the prize icons according to how many prizes the
 * list holds.
 */
package com.galravan.kaco.core.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.galravan.kaco.common.bean.beans.AwardGood
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.core.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class EggResultAdapter : BaseQuickAdapter<AwardGood, BaseViewHolder>(R.layout.item_egg_result){

    override fun convert(holder: BaseViewHolder, item: AwardGood) {
        // With fewer than 3 prizes, each row takes the RecyclerView's full current height; with 3
        // or more, rows wrap their content.
        if (data.size < 3) {
            holder.itemView.layoutParams.height = recyclerView.height
        } else {
            holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val tvName: TextView = holder.getView(R.id.tv_gift_name)
        val tvNum: TextView = holder.getView(R.id.tv_gift_num)
        val sdvGift: SimpleDraweeView = holder.getView(R.id.sdv_gift)
        // A single prize gets a 120 dp icon, while any longer list uses 72 dp icons.
        if (data.size == 1) {
            sdvGift.layoutParams.width = dp2px(120)
            sdvGift.layoutParams.height = dp2px(120)
        } else {
            sdvGift.layoutParams.width = dp2px(72)
            sdvGift.layoutParams.height = dp2px(72)
        }
        tvName.show()
        tvNum.show()

        ImageUtils.loadImageWithPlaceHolder(sdvGift, item.pic, R.mipmap.pic_place_holder_square)
        // The name shows as prizeName*count, so a count of 2 appends "*2".
        tvName.text = item.prizeName + "*" + (item.count)
        tvNum.text = item.totalBeans.toString()
    }

    fun onLayoutChanged(height: Int) {
    }
}
