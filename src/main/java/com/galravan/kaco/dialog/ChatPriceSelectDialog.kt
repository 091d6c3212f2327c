/*
 * Bottom popup that lists the given price strings; a tapped row reports its position through
 * PriceSelectListener, then the popup dismisses.
 */
package com.galravan.kaco.dialog

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galravan.kaco.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView

/**
 * 聊天价格选择弹窗：列出 prices，点一项把它在 prices 里的位置交给 listener 后关闭；取消只关闭。
 */
class ChatPriceSelectDialog(
    context: Context,
    private val prices: List<String>,
    private val listener: PriceSelectListener
) : BottomPopupView(context) {

    interface PriceSelectListener {
        fun onSelect(index: Int)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_chat_price_select

    override fun onCreate() {
        findViewById<View>(R.id.tv_price_cancel).setOnClickListener { dismiss() }
        // The adapter gets its own copy of prices, so row positions match indexes in the list as
        // passed in; later changes to the caller's list are not shown.
        val priceAdapter = PriceAdapter(prices.toMutableList())
        priceAdapter.setOnItemClickListener { _, _, position ->
            listener.onSelect(position)
            dismiss()
        }
        findViewById<RecyclerView>(R.id.rv_price_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = priceAdapter
        }
    }

    private class PriceAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_chat_price_select, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // Each row shows the string exactly as given.
            holder.setText(R.id.tv_price, item)
        }
    }
}
