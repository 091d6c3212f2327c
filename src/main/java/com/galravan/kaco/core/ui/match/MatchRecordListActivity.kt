/*
 * Shows a paged list of past match records on top of BaseListActivity. loadData asks
 * MatchViewModel for a page, and the result comes back through recordListLiveData into handleData
 * rather than as a return value. Tapping a row opens that user's homepage. The row's child icons
 * report the user, delete the record after a confirmation dialog, or open a conversation with
 * them. A deletion sends delLog and removes the row from the adapter straight away, without
 * waiting for a reply.
 */
package com.galravan.kaco.core.ui.match

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.base.BaseListActivity
import com.galravan.kaco.common.bean.beans.UserMatchBean
import com.galravan.kaco.common.utils.NavigateUtils
import com.galravan.kaco.core.R
import com.galravan.kaco.core.adapter.MatchRecordAdapter
import com.galravan.kaco.core.ui.homepage.HomePageActivity
import com.galravan.kaco.core.viewmodel.MatchViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup

class MatchRecordListActivity : BaseListActivity<MatchViewModel, UserMatchBean>() {

    private fun observeRecords() {
        // Registered once from initViews, and bound to this activity's lifecycle.
        mViewModel.recordListLiveData().observe(this, Observer {
            handleData(it)
        })
    }

    private fun confirmDelete(position: Int) {
        // The null arguments leave the cancel text and cancel listener at their defaults, and only
        // the confirm button deletes.
        XPopup.Builder(this).asConfirm(
            getString(R.string.str_dialog_delete_or_not),
            getString(R.string.str_dialog_record_delete_info),
            null,
            getString(R.string.str_yes),
            {
                // The bizId must be read before removeAt, because removing the row shifts later
                // rows into this position.
                mViewModel.delLog(mAdapter.data[position].bizId)
                mAdapter.removeAt(position)
            }, null, false, R.layout.dialog_common_confirm_and_cancel
        ).show()
    }

    override fun initAdapter(): BaseQuickAdapter<UserMatchBean, BaseViewHolder> {
        return MatchRecordAdapter()
    }

    override fun initViews(rootView: View, bundle: Bundle?) {
        super.initViews(rootView, bundle)
        headerActionView.textTitle.text = getString(R.string.str_recording_title)
        observeRecords()
    }

    /**
     * The refresh flag is passed through unchanged, and the loaded page arrives through
     * observeRecords.
     */
    override fun loadData(refresh: Boolean) = mViewModel.getMatchRecordList(refresh)

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        HomePageActivity.start(this, mAdapter.data[position].userId)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_matching_report -> {
                val bundle = Bundle()
                // The report screen is reached by route path, with the row's user id under
                // "TargetUserId".
                bundle.putLong("TargetUserId", mAdapter.data[position].userId)
                ARouter.getInstance()
                    .build("/app/activity/ReportActivity")
                    .with(bundle)
                    .navigation()
            }
            // Nothing is deleted here; deletion waits for the dialog's confirm callback.
            R.id.iv_matching_delete -> confirmDelete(position)

            R.id.iv_record_chat -> {
                val record = mAdapter.data[position]
                NavigateUtils.openConversationActivity(
                    record.userId,
                    record.nickname,
                    record.headPic
                )
            }


        }

    }
}
