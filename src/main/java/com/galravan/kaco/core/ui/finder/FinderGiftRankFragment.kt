/*
 * Shows a gift ranking list for the rank type stored in the fragment's arguments. lazyLoadData
 * shows the loading page and calls loadRankData, and pull-to-refresh calls it too; loadRankData
 * asks FinderViewModel to load that rank type. The observer on giftRankData stops the refresh
 * spinner, shows the success page and replaces the adapter's list. Tapping a row that has a userId
 * opens that user's home page.
 */
package com.galravan.kaco.core.ui.finder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.galravan.kaco.common.base.BaseLazyFragment
import com.galravan.kaco.common.helper.MixedHelper
import com.galravan.kaco.core.R
import com.galravan.kaco.core.adapter.FinderGiftAdapter
import com.galravan.kaco.core.ui.homepage.HomePageActivity
import com.galravan.kaco.core.viewmodel.FinderViewModel
import kotlinx.android.synthetic.main.fragment_finder_gift_rank_list.*

class FinderGiftRankFragment : BaseLazyFragment() {

    // viewModels() scopes this instance to the fragment, so each rank-type page keeps its own
    // giftRankData.
    private val viewModel by viewModels<FinderViewModel>()
    private val mAdapter: FinderGiftAdapter by lazy { FinderGiftAdapter() }

    override fun getLayoutId() = R.layout.fragment_finder_gift_rank_list

    override fun initEvents(rootView: View) {
        swiperefreshlayout.setOnRefreshListener {
            loadRankData()
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        //下拉在最顶部的颜色设置
        MixedHelper.setSwipeRefreshStyle(swiperefreshlayout)
        initRecyclerView()
        initViewModel()
    }

    private fun initRecyclerView() {
        recycler_view.layoutManager = LinearLayoutManager(activity)
        recycler_view.adapter = mAdapter
        mAdapter.setEmptyView(MixedHelper.getEmptyView(requireContext()))

        // Load-more is off because loadRankData takes no page argument and each result replaces
        // the whole list.
        mAdapter.loadMoreModule.isEnableLoadMore = false

        // Rows whose userId is null do nothing when tapped, and that check covers the !! below.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.data[position].userId != null){
                HomePageActivity.start(requireActivity(), mAdapter.data[position].userId!!)
            }
        }
    }

    private fun initViewModel() {
        viewModel.giftRankData.observe(this, Observer {
            // A null value leaves the spinner and the loading page as they are.
            if (it != null){
                swiperefreshlayout.isRefreshing = false
                state_pager_view.showSuccess()
                mAdapter.setList(it)
            }

        })
    }

    override fun lazyLoadData() {
        state_pager_view.showLoading()
        loadRankData()
    }

    private fun loadRankData(){
        // Falls back to "Day" when the arguments or the key are missing, for example when the
        // fragment is built without newInstance.
        viewModel.loadRankGift(arguments?.getString(KEY_RANK_TYPE) ?: "Day")
    }

    companion object {

        private const val KEY_RANK_TYPE = "KEY_RANK_TYPE"

        /**
         * The rank type goes into arguments, which the platform restores when it recreates the
         * fragment.
         */
        fun newInstance(rankType: String): FinderGiftRankFragment {
            val fragment = FinderGiftRankFragment()
            val args = Bundle()
            args.putString(KEY_RANK_TYPE, rankType)
            fragment.arguments = args
            return fragment
        }
    }
}
