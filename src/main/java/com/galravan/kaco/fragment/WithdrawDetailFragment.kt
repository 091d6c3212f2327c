/*
 * Lists withdrawal details. loadData forwards the refresh flag to MineViewModel, which publishes
 * results into withdrawDetail. The observer passes each result to handleData for
 * WithdrawDetailAdapter to show.
 */
package com.galravan.kaco.fragment

import android.os.Bundle
import android.view.View
import com.galravan.kaco.adapter.WithdrawDetailAdapter
import com.galravan.kaco.common.base.BaseListFragment
import com.galravan.kaco.common.bean.beans.WithdrawDetailItem
import com.galravan.kaco.viewmodel.MineViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WithdrawDetailFragment : BaseListFragment<MineViewModel, WithdrawDetailItem>() {

  private fun initViewModel() {
    // The fragment itself is the lifecycle owner here, not the view lifecycle.
    mViewModel.withdrawDetail.observe(this) {
      handleData(it)
    }
  }

  override fun initAdapter(): BaseQuickAdapter<WithdrawDetailItem, BaseViewHolder> {
    return WithdrawDetailAdapter()
  }

  override fun initViews(rootView: View, savedInstanceState: Bundle?) {
    super.initViews(rootView, savedInstanceState)
    initViewModel()
  }

  override fun loadData(refresh: Boolean) {
    mViewModel.loadWithdrawDetail(refresh)
  }
}
