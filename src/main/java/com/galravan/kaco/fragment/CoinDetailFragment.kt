/*
 * Lists the user's income history through the shared list fragment: loadData asks the view model
 * for the first or next page, and every incomeHistory update is handed to handleData.
 */
package com.galravan.kaco.fragment

import android.os.Bundle
import android.view.View
import com.galravan.kaco.adapter.IncomeHistoryAdapter
import com.galravan.kaco.common.base.BaseListFragment
import com.galravan.kaco.common.bean.beans.IncomeHistoryItem
import com.galravan.kaco.viewmodel.MineViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CoinDetailFragment : BaseListFragment<MineViewModel, IncomeHistoryItem>() {

    override fun loadData(isMore: Boolean) {
        mViewModel.loadIncomeHistory(isMore)
    }

    private fun initViewModel() {
        mViewModel.incomeHistory.observe(this) {
            handleData(it)
        }
    }
    override fun initAdapter(): BaseQuickAdapter<IncomeHistoryItem, BaseViewHolder> =
        IncomeHistoryAdapter()

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // The base setup runs first; the observer is then registered on this fragment.
        super.initViews(rootView, savedInstanceState)
        initViewModel()
    }
}
