/*
 * Shows income products as simple two-text rows, putting each item's name and value into the
 * layout's title and coin fields without transforming either.
 */
package com.galravan.kaco.adapter

import com.galravan.kaco.R
import com.galravan.kaco.common.bean.beans.IncomeProductItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class IncomeProductAdapter : BaseQuickAdapter<IncomeProductItem, BaseViewHolder>(R.layout.item_income_product) {
    override fun convert(holder: BaseViewHolder, item: IncomeProductItem) {
        holder.setText(R.id.tv_income_title, item.itemName)
        holder.setText(R.id.tv_income_product_coins, item.itemValue)
    }
}
