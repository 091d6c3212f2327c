/*
 * Shows a paged list of visitors. visitorLiveData feeds handleData, loadData passes the load-more
 * flag to the view model, and tapping a row opens a private chat with that visitor.
 */
package com.galravan.kaco.message.activity

import android.os.Bundle
import android.view.View
import com.galravan.kaco.common.base.BaseListActivity
import com.galravan.kaco.common.bean.beans.VisitorBean
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.message.R
import com.galravan.kaco.message.adapter.VisitorAdapter
import com.galravan.kaco.message.viewmodel.VisitorViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class VisitorActivity : BaseListActivity<VisitorViewModel, VisitorBean>() {
    override fun initAdapter(): BaseQuickAdapter<VisitorBean, BaseViewHolder> {
        return VisitorAdapter()
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)
        StatusBarUtil.setColor(this, GlobalUtils.getColor(R.color.bg_act))
        rootView.setBackgroundColor(GlobalUtils.getColor(R.color.bg_act))
        headerActionView.textTitle.text = getString(R.string.interactive_message)
        headerActionView.setBackgroundColor(GlobalUtils.getColor(R.color.bg_act))
        observeData()
    }

    private fun observeData() {
        // Null results are skipped.
        mViewModel.visitorLiveData.observe(this, { data -> data?.also { handleData(data) } })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        mAdapter.getItemOrNull(position)?.also {

            // Passes the nickname and avatar, so the chat screen can show them before its own data
            // has loaded.
            PrivateConversationActivity.start(this@VisitorActivity, it.userId, it.nickName, headerPic = it.headPic)
        }
    }

    override fun loadData(isLoadMore: Boolean) {
        mViewModel.loadData(isLoadMore)
    }
}
