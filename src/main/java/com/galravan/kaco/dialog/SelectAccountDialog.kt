/*
 * Bottom popup listing receiving accounts; tapping a row hands that account bean to the listener
 * and dismisses the popup.
 */
package com.galravan.kaco.dialog

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galravan.kaco.R
import com.galravan.kaco.common.bean.beans.ReceivingAccountBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView

/**
 * 提现时选择收款账户：点一行即回调并关闭
 */
class SelectAccountDialog(
    context: Context,
    private val accountList: List<ReceivingAccountBean>?,
    private val listener: OnAccountSelectedListener
) : BottomPopupView(context) {

    interface OnAccountSelectedListener {
        fun onAccountSelected(bean: ReceivingAccountBean)
    }

    override fun getImplLayoutId() = R.layout.dialog_select_account

    override fun onCreate() {
        val adapter = object : BaseQuickAdapter<ReceivingAccountBean, BaseViewHolder>(R.layout.item_select_account) {
            override fun convert(holder: BaseViewHolder, item: ReceivingAccountBean) {
                // Each row reads as payType followed by payeeAccount in parentheses.
                holder.setText(R.id.tv_select_account_name, item.payType + "(" + item.payeeAccount + ")")
            }
        }
        // A null account list shows an empty popup instead of failing.
        adapter.setList(accountList ?: listOf())
        adapter.setOnItemClickListener { _, _, position ->
            listener.onAccountSelected(adapter.data[position])
            dismiss()
        }
        findViewById<RecyclerView>(R.id.rv_select_account).adapter = adapter
    }
}
