package com.galravan.kaco.adapter

import com.galravan.kaco.R
import com.galravan.kaco.common.bean.beans.ReceivingAccountBean
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

class ReceivingAccountAdapter : BaseQuickAdapter<ReceivingAccountBean, BaseViewHolder>(R.layout.item_receiving_account){

    init {
        // The edit and delete buttons are registered for child clicks, so taps on them go to the
        // adapter's child-click listener instead of the row click.
        addChildClickViewIds(R.id.tv_edit, R.id.btn_delete)
    }

    override fun convert(holder: BaseViewHolder, item: ReceivingAccountBean) {
        holder.setVisible(R.id.account_top, item.recentlyUsed)
        // The account shows as type then account in brackets; for example, type X with account 123
        // reads "X(123)".
        holder.setText(R.id.tv_account,item.payType + "(" + item.payeeAccount + ")")

        val ivCountry = holder.getView<SimpleDraweeView>(R.id.iv_user_country_flag)
        val resource = FlagUtils.getFlagResource(context,item.country)
        ImageUtils.loadImageLocal(ivCountry, resource)
    }

}
