/*
 * Shows the list from FinderViewModel.newListData in a two-column grid with 4dp spacing, on top of
 * BaseListFragment. loadData passes the refresh flag to loadNewList. Each emission goes through
 * handleData, and then the adapter's list is de-duplicated and redrawn. Tapping a cell opens that
 * user's home page, and tapping its chat icon opens a conversation. Female users get a guide
 * request on every resume.
 */
package com.galravan.kaco.core.ui.finder

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galravan.kaco.common.base.BaseListFragment
import com.galravan.kaco.common.bean.beans.UserFinderBean
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.utils.GuideManager
import com.galravan.kaco.common.utils.NavigateUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.widgets.recycler.decoration.GridLayoutSpaceItemDecoration2
import com.galravan.kaco.core.R
import com.galravan.kaco.core.adapter.FinderNewAdapter
import com.galravan.kaco.core.ui.homepage.HomePageActivity
import com.galravan.kaco.core.viewmodel.FinderViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FinderNewFragment : BaseListFragment<FinderViewModel, UserFinderBean>() {

    override fun initAdapter(): BaseQuickAdapter<UserFinderBean, BaseViewHolder> {
        return FinderNewAdapter()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return GridLayoutSpaceItemDecoration2(dp2px(4))
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(activity, 2)
    }

    override fun onResume() {
        super.onResume()
        showNewsGuide()
    }

    private fun showNewsGuide() {
        if (SessionUtils.sex == "Female") {
            // The "finderNewsGuide" key is separate from the hot page's "liveGuide", so the two
            // guides are tracked apart.
            GuideManager.showGuide(requireActivity(),R.layout.layout_guide_finder_news,"finderNewsGuide",R.color.percent60translucentBlack)
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)
        initViewModel()
    }

    private fun initViewModel() {
        // Observed with this fragment as the lifecycle owner, in the same way as the hot list.
        getMViewModel().newListData.observe(this, {
            it?.let {
                handleData(it)
                // 去重后刷新列表
                val list = mAdapter.data.distinct()
                // The list is a distinct() copy, so a user repeated across pages, such as A,B,B,
                // stays once as A,B. Refilling the same list object and calling
                // notifyDataSetChanged redraws all cells.
                mAdapter.data.clear()
                mAdapter.data.addAll(list)
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun loadData(isRefresh: Boolean) {
        getMViewModel().loadNewList(isRefresh)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        HomePageActivity.start(requireActivity(), mAdapter.data[position].userId)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_chat -> {
                // The conversation opens with the id, nickname and head picture taken from the
                // tapped bean, with no extra lookup.
                val data = mAdapter.data[position] as UserFinderBean
                NavigateUtils.openConversationActivity(
                    data.userId,
                    data.nickname,
                    data.headPic)
            }
        }
    }
}
