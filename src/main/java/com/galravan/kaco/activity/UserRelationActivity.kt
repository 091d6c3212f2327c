/*
 * A list screen for a user's relations. The integer extra KEY_RELATION_ADAPTER_TYPE picks the
 * title, the view model loader, the adapter's mode and what a row's type icon does.
 * BaseListActivity calls loadData for refresh and paging, and pages arrive through listData, which
 * is handed to handleData. A missing or unknown type reads as 0: the title is left as is and
 * nothing is loaded.
 */
package com.galravan.kaco.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.R
import com.galravan.kaco.adapter.UserListAdapter
import com.galravan.kaco.common.base.BaseListActivity
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.bean.beans.UserBasic
import com.galravan.kaco.common.constant.IntentParamKey.KEY_RELATION_ADAPTER_TYPE
import com.galravan.kaco.common.utils.NavigateUtils
import com.galravan.kaco.core.ui.homepage.HomePageActivity
import com.galravan.kaco.viewmodel.RelationViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The route path lets this screen be opened through ARouter as well as by an explicit intent.
 */
@Route(path = "/app/activity/UserRelationActivity")
class UserRelationActivity : BaseListActivity<RelationViewModel, UserBasic>() {

    override fun initAdapter(): BaseQuickAdapter<UserBasic, BaseViewHolder> {
        // The adapter gets the same type as the screen, so rows and actions stay in step.
        return UserListAdapter(intent.getIntExtra(KEY_RELATION_ADAPTER_TYPE.name, 0))
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)
        // 1: following, 2: followers, 3: likes
        when (intent.getIntExtra(KEY_RELATION_ADAPTER_TYPE.name, 0)) {
            1 -> {
                headerActionView.textTitle.text = getString(com.galravan.kaco.common.R.string.str_user_my_follow)
            }
            2 -> {
                headerActionView.textTitle.text = getString(com.galravan.kaco.common.R.string.str_user_my_follower)
            }
            3 -> {
                headerActionView.textTitle.text = getString(com.galravan.kaco.common.R.string.str_user_my_like)
            }
            else -> {

            }
        }

        // Registered once per creation, after the base setup has run.
        observeListData()
    }

    private fun observeListData() {
        mViewModel.listData.observe(this, Observer<RootListData<UserBasic>> {
            // Null emissions are skipped, so handleData only ever gets a loaded page.
            it?.let {
                handleData(it)
            }
        })
    }

    /**
     * isRefresh is passed straight to the loader so the view model can tell a first page from a
     * next page.
     */
    override fun loadData(isRefresh: Boolean) {
        when (intent.getIntExtra(KEY_RELATION_ADAPTER_TYPE.name, 0)) {
            1 -> {
                mViewModel.loadFollowingList(isRefresh)
            }
            2 -> {
                mViewModel.loadFollowersList(isRefresh)
            }
            3 -> {
                mViewModel.loadLikeList(isRefresh)
            }
            else -> {

            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            // The type icon calls the user in the following list (type 1) and opens a conversation
            // in the followers and likes lists (types 2 and 3). Other types do nothing.
            R.id.iv_type -> {
                when (intent.getIntExtra(KEY_RELATION_ADAPTER_TYPE.name, 0)) {
                    // position indexes the adapter's current data, so the row must still be in
                    // that list when the click arrives.
                    1 -> NavigateUtils.openPhoneCallActivity(mAdapter.data[position].userId)
                    2, 3 -> NavigateUtils.openConversationActivity(mAdapter.data[position].userId, mAdapter.data[position].nickname, mAdapter.data[position].headPic)
                }
            }
            R.id.iv_avatar -> {
                HomePageActivity.start(this, mAdapter.data[position].userId)
            }
        }
    }

}
