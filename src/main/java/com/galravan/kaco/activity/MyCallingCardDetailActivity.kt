/*
 * Shows the paged history of calling cards. The list base class calls loadData, and the view model
 * publishes each page in callingCardHistory. The observer then hands every non-null page to
 * handleData for display through CallingCardAdapter.
 */
package com.galravan.kaco.activity

import android.os.Bundle
import android.view.View
import com.galravan.kaco.adapter.CallingCardAdapter
import com.galravan.kaco.common.R as CommonR
import com.galravan.kaco.common.base.BaseListActivity
import com.galravan.kaco.common.bean.beans.CallingCardItem
import com.galravan.kaco.viewmodel.MineViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *@description: 通话卡明细
 */
class MyCallingCardDetailActivity :
    BaseListActivity<MineViewModel, CallingCardItem>() {
    override fun loadData(isFirst: Boolean) {
        // isFirst from the base class is passed through unchanged to the view model.
        mViewModel.loadCallingCardHistory(isFirst)
    }

    override fun initAdapter(): BaseQuickAdapter<CallingCardItem, BaseViewHolder> {
        return CallingCardAdapter()
    }

    override fun initViews(rootView: View, bundle: Bundle?) {
        super.initViews(rootView, bundle)
        headerActionView.textTitle.text = getString(CommonR.string.str_calling_experience_card_title)
        mViewModel.callingCardHistory.observe(this) {
            // Null emissions are skipped, so handleData only receives loaded data.
            if (it != null) {
                handleData(it)
            }
        }
    }


}
