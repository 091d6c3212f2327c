/*
 * Renders payment types in a grouped list: each row shows name and value, and a first-letter
 * header that is visible only on the first row of its group.
 */
package com.galravan.kaco.adapter

import android.widget.TextView
import com.galravan.kaco.R
import com.galravan.kaco.common.bean.beans.PayType
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.show
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PayTypeAdapter : BaseQuickAdapter<PayType, BaseViewHolder>(R.layout.item_pay_type) {
    override fun convert(holder: BaseViewHolder, item: PayType) {
        val tvIndex=holder.getView<TextView>(R.id.tv_first_letter)
        // Both branches are needed because reused rows would otherwise keep the previous row's
        // header visibility.
        if(item.groupFirst){
            tvIndex.show()
        }else{
            tvIndex.hide()
        }
        holder.setText(R.id.tv_pay_name,item.itemName)
        holder.setText(R.id.tv_first_letter,item.firstLetter)
        holder.setText(R.id.tv_pay_value,item.itemValue)
    }

}
