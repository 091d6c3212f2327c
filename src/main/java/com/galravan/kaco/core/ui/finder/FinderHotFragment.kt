/*
 * Shows the hot user list in a two-column grid with 4dp spacing, on top of BaseListFragment.
 * loadData passes the refresh flag to FinderViewModel.loadHotList. Each hotListData emission goes
 * through handleData, and then the adapter's list is de-duplicated in place and redrawn. A
 * quick-entry button takes its label and its action from SessionUtils.sex: "Female" users get
 * start-live, which posts StartLiveEvent, and everyone else gets fast matching, which posts
 * StartMatchEvent("HotPage"). The button shows only while the load state is SUCCESS, and female
 * users get a live guide request on every resume.
 */
package com.galravan.kaco.core.ui.finder

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galravan.kaco.common.base.BaseListFragment
import com.galravan.kaco.common.basic.NetState
import com.galravan.kaco.common.basic.NetStateType
import com.galravan.kaco.common.bean.beans.UserFinderBean
import com.galravan.kaco.common.bean.events.StartLiveEvent
import com.galravan.kaco.common.bean.events.StartMatchEvent
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.GuideManager
import com.galravan.kaco.common.utils.NavigateUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.widgets.recycler.decoration.GridLayoutSpaceItemDecoration2
import com.galravan.kaco.core.R
import com.galravan.kaco.core.adapter.FinderHotAdapter
import com.galravan.kaco.core.ui.homepage.HomePageActivity
import com.galravan.kaco.core.viewmodel.FinderViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.android.synthetic.main.fragment_finder_hot_list.*
import org.greenrobot.eventbus.EventBus

class FinderHotFragment : BaseListFragment<FinderViewModel, UserFinderBean>() {

    override fun initAdapter(): BaseQuickAdapter<UserFinderBean, BaseViewHolder> {
        return FinderHotAdapter()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return GridLayoutSpaceItemDecoration2(dp2px(4))
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two columns, which GridLayoutSpaceItemDecoration2 spaces 4dp apart.
        return GridLayoutManager(activity, 2)
    }

    override fun getLayoutId(): Int = R.layout.fragment_finder_hot_list

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)

        initViewModel()

        // Only the exact string "Female" picks the live label, and any other or missing value gets
        // fast matching; initEvents uses the same check, so the label and the action match.
        if (SessionUtils.sex == "Female") {
            tv_fast_entry.text = getString(R.string.str_start_live)
        } else {
            tv_fast_entry.text = getString(R.string.str_fast_matching)
        }
    }

    private fun initViewModel() {
        // The observer is tied to this fragment's lifecycle, so it stops receiving once the
        // fragment is destroyed.
        getMViewModel().hotListData.observe(this, {
            it?.let {
                // handleData merges the page into the adapter first, and only then is the combined
                // list de-duplicated.
                handleData(it)
                // 去重后刷新列表
                val list = mAdapter.data.distinct()
                // The list above is a distinct() copy that keeps the first of equal beans, so
                // A,B,A,C becomes A,B,C. Clearing and refilling keeps the adapter's own list
                // object, and notifyDataSetChanged redraws every cell.
                mAdapter.data.clear()
                mAdapter.data.addAll(list)
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    override fun loadData(isRefresh: Boolean) {
        getMViewModel().loadHotList(isRefresh)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        HomePageActivity.start(requireActivity(), mAdapter.data[position].userId)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_chat ->{
                // When showInvite is true, a "VideoCall" message is sent through the shared
                // kacoViewModel; otherwise the phone call screen opens for that user.
                if((mAdapter.data[position] as UserFinderBean).showInvite){
                    KacoViewModelManager.kacoViewModel.queryInfoAndSendMessage(mAdapter.data[position].userId, "VideoCall")
                } else {
                    NavigateUtils.openPhoneCallActivity(mAdapter.data[position].userId)
                }
            }
        }
    }

    override fun showLoadState(state: NetState) {
        super.showLoadState(state)
        // Any state other than SUCCESS, such as loading or error, hides the quick-entry button.
        if (state.state != NetStateType.SUCCESS)
            tv_fast_entry.hide()
        else
            tv_fast_entry.show()
    }

    override fun onResume() {
        super.onResume()
        // The guide is requested on every resume, not only the first.
        showGenderGuide()
    }

    private fun showGenderGuide() {
        if (SessionUtils.sex == "Female") {
            // The "liveGuide" key and the hot guide layout are used only for female users.
            GuideManager.showGuide(requireActivity(),R.layout.layout_hot_guide_live,"liveGuide",R.color.percent60translucentBlack)
        }
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)

        // The click only posts an EventBus event; starting live or matching is left to whoever
        // receives it.
        tv_fast_entry.onClickNew {
            if (SessionUtils.sex == "Female") {
                EventBus.getDefault().post(StartLiveEvent())
            } else {
                EventBus.getDefault().post(StartMatchEvent("HotPage"))
            }
        }
    }
}
