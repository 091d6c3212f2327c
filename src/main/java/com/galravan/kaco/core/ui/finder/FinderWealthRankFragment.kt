/*
 * Shows one wealth ranking, whose type comes from the fragment arguments. A request goes through
 * FinderViewModel on lazy load and on swipe refresh. The observer splits each result into a
 * three-column podium header and a list of everyone from fourth place down, and fills the viewer's
 * own rank row. The shared rankList buffer is cleared and rebuilt on every non-null emission
 * before it is handed to the header adapter.
 */
package com.galravan.kaco.core.ui.finder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.galravan.kaco.common.base.BaseLazyFragment
import com.galravan.kaco.common.bean.beans.FinderWealthBean
import com.galravan.kaco.common.helper.MixedHelper
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.core.R
import com.galravan.kaco.core.adapter.FinderCharmWealthRankAdapter
import com.galravan.kaco.core.adapter.FinderWealthRankHeaderAdapter
import com.galravan.kaco.core.ui.homepage.HomePageActivity
import com.galravan.kaco.core.viewmodel.FinderViewModel
import kotlinx.android.synthetic.main.fragment_finder_weath_rank_list.*

class FinderWealthRankFragment : BaseLazyFragment() {

    private val rankAdapter by lazy { FinderCharmWealthRankAdapter() }
    private val headerAdapter by lazy { FinderWealthRankHeaderAdapter() }
    private val viewModel by viewModels<FinderViewModel>()
    // Header buffer: after any non-null emission it holds exactly three entries, padded with empty
    // beans when fewer than three ranks exist.
    private val rankList = mutableListOf<FinderWealthBean>()

    companion object {
        private const val KEY_RANK_TYPE = "KEY_RANK_TYPE"
        // The rank type is stored in the arguments Bundle so requestRankData can read it back
        // whenever a refresh is triggered.
        fun createInstance(rankType: String): FinderWealthRankFragment {
            val fragment = FinderWealthRankFragment()
            val bundle = Bundle()
            bundle.putString(KEY_RANK_TYPE, rankType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_finder_weath_rank_list

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        MixedHelper.setSwipeRefreshStyle(swiperefreshlayout)
        initRecyclerView()
        // The observer is registered here, so results of requests made later by lazyLoadData or a
        // refresh reach the views.
        initViewModel()
    }

    override fun initEvents(rootView: View) {
        swiperefreshlayout.setOnRefreshListener { requestRankData() }
    }

    override fun lazyLoadData() {

        requestRankData()
    }

    private fun initRecyclerView() {
        recycler_view.layoutManager = LinearLayoutManager(activity)
        recycler_view.adapter = rankAdapter
        rankAdapter.setEmptyView(MixedHelper.getEmptyView(requireContext()))
        // Each emission replaces the whole list, so paging is turned off.
        rankAdapter.loadMoreModule.isEnableLoadMore = false
        rankAdapter.setOnItemClickListener { adapter, view, position ->
            HomePageActivity.start(requireActivity(),
                rankAdapter.data[position].userId
            )
        }

        recycler_rank_header.layoutManager = GridLayoutManager(activity, 3)
        headerAdapter.setOnItemClickListener { adapter, view, position ->
            if (headerAdapter.data[position].userId < 1L) return@setOnItemClickListener
            HomePageActivity.start(requireActivity(),
                headerAdapter.data[position].userId
            )
        }
        recycler_rank_header.adapter = headerAdapter
    }

    private fun initViewModel() {
        viewModel.wealthRankData.observe(this) {
            // The spinner stops on every emission, including a null one, so a failed refresh does
            // not keep spinning.
            swiperefreshlayout.isRefreshing = false
            if (it != null) {
                rankList.clear()
                if (it.rankList.size == 0) {
                    tv_empty_rank.show()
                } else {
                    tv_empty_rank.hide()
                }
                bindMyRank(it.myRankInfo)
                // The header shows the top three in the order second, first, third
                if (it.rankList.size >= 3) {
                    // Ranks from index 3 onward fill the list; with exactly three entries this
                    // sublist is empty. With five entries, the list gets ranks four and five and
                    // the header gets [second, first, third].
                    rankAdapter.setList(it.rankList.subList(3, it.rankList.size))
                    rankList.add(it.rankList[1])
                    rankList.add(it.rankList[0])
                    rankList.add(it.rankList[2])
                } else if (it.rankList.size in 1..2) {
                    // Two entries give [second, first, empty]; one entry gives [empty, first,
                    // empty], so the leader always sits in the middle column.
                    if (it.rankList.size == 2) {
                        rankList.add(it.rankList[1])
                        rankList.add(it.rankList[0])
                        rankList.add(FinderWealthBean())
                    } else {
                        rankList.add(FinderWealthBean())
                        rankList.addAll(it.rankList)
                        rankList.add(FinderWealthBean())
                    }
                    // Fewer than four ranks leave nothing for the list below the podium, so it is
                    // cleared.
                    rankAdapter.setNewInstance(null)
                } else {
                    // No ranks at all still fills the header with three empty slots.
                    rankList.addAll(listOf(FinderWealthBean(), FinderWealthBean(), FinderWealthBean()))
                    rankAdapter.setNewInstance(null)
                }

                headerAdapter.setList(rankList)
            }
        }
    }

    private fun bindMyRank(myRankInfo: FinderWealthBean) {
        tv_nickname.text = myRankInfo.nickname
        // ranking and score are assigned to text directly, so they must already be display-ready
        // values.
        tv_my_rank.text = myRankInfo.ranking
        tv_score.text = myRankInfo.score

        iv_country_flag.let {
            ImageUtils.loadImageLocal(
                it,
                FlagUtils.getFlagResource(context, myRankInfo.country)
            )
        }
        iv_header.let { ImageUtils.loadImageAvatar(it, myRankInfo.headPic) }
        wealth_level_view.setLevelNum(myRankInfo.userLevel)
    }

    private fun requestRankData() {
        // If no rank type was passed in, "Day" is requested.
        val type = arguments?.getString(KEY_RANK_TYPE) ?: "Day"
        viewModel.loadRankWealth(type)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
