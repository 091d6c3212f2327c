/*
 * Fills each rule row with the item's name in tv_performance and its rate in
 * tv_connect_rate_percent, using the single layout and the list given at construction.
 */
package com.galravan.kaco.core.adapter

import com.galravan.kaco.common.bean.beans.ConnectRateRuleItem
import com.galravan.kaco.core.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ConnectRateRuleAdapter(dataList: MutableList<ConnectRateRuleItem>) : BaseQuickAdapter<ConnectRateRuleItem, BaseViewHolder>(R.layout.recycler_item_connect_rate_rule, dataList) {

    override fun convert(helper: BaseViewHolder, item: ConnectRateRuleItem) {
        helper.setText(R.id.tv_performance, item.name)
        helper.setText(R.id.tv_connect_rate_percent, item.rate)
    }
}
