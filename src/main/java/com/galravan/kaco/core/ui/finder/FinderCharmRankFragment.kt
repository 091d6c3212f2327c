/*
 * Shows one charm leaderboard for a rank type taken from the fragment arguments. Data is requested
 * from FinderViewModel on lazy load and on pull-to-refresh. The charmRankData observer then splits
 * each result in two: a three-cell podium header laid out second, first, third and padded with
 * empty beans, and a plain list of everyone from fourth place on. The same emission also fills the
 * current user's own rank row and shows or hides the empty-rank label.
 */
package com.galravan.kaco.core.ui.finder

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galravan.kaco.common.base.BaseLazyFragment
import com.galravan.kaco.common.bean.beans.FinderCharmBean
import com.galravan.kaco.common.bean.beans.FinderCharmRankBean
import com.galravan.kaco.common.helper.MixedHelper
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.widgets.CharmLevelView
import com.galravan.kaco.core.R
import com.galravan.kaco.core.adapter.FinderCharmRankAdapter
import com.galravan.kaco.core.adapter.FinderCharmRankHeaderAdapter
import com.galravan.kaco.core.ui.homepage.HomePageActivity
import com.galravan.kaco.core.viewmodel.FinderViewModel
import com.facebook.drawee.view.SimpleDraweeView

class FinderCharmRankFragment : BaseLazyFragment() {

    companion object Factory {

        /**
         * The rank type is stored under "KEY_RANK_TYPE", and loadRankData reads it back on every
         * load and refresh.
         */
        fun newInstance(rankType: String): FinderCharmRankFragment {
            val fragment = FinderCharmRankFragment()
            val bundle = Bundle()
            bundle.putString("KEY_RANK_TYPE", rankType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to this fragment, so each tab page has its own view model and its own charmRankData.
     */
    private val viewModel by viewModels<FinderViewModel>()

    private val rankAdapter by lazy {
        FinderCharmRankAdapter()
    }

    private val headerAdapter by lazy {
        FinderCharmRankHeaderAdapter()
    }

    /**
     * Reusable buffer for the header cells. It is cleared on each non-null update and refilled to
     * exactly three entries in every branch of the observer.
     */
    private val rankItems = ArrayList<FinderCharmBean>()

    override fun getLayoutId(): Int = R.layout.fragment_finder_charm_rank_list

    /**
     * Pull-to-refresh reloads the same rank type, and the spinner is stopped in the observer when
     * data arrives.
     */
    override fun initEvents(rootView: View) {
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefreshlayout)
        refreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadRankData()
            }
        })
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        val refreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefreshlayout)
        MixedHelper.setSwipeRefreshStyle(refreshLayout)
        initRecyclerView()
        initViewModel()
    }

    override fun lazyLoadData() {
        loadRankData()
    }

    private fun initRecyclerView() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = rankAdapter
        rankAdapter.setEmptyView(MixedHelper.getEmptyView(requireContext()))
        // Load-more is off, so the list only changes when a new rank result is observed.
        rankAdapter.loadMoreModule.isEnableLoadMore = false
        // Positions index the list adapter's data, which starts at fourth place.
        rankAdapter.setOnItemClickListener { _, _, position ->
            HomePageActivity.start(requireActivity(), rankAdapter.data[position].userId)
        }
        val headerRecyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_rank_header)
        // Three columns put the three podium entries in a single row, left to right.
        headerRecyclerView.layoutManager = GridLayoutManager(activity, 3)

        headerAdapter.setOnItemClickListener { _, _, position ->
            if (headerAdapter.data[position].userId < 1) {
                return@setOnItemClickListener
            }
            HomePageActivity.start(requireActivity(), headerAdapter.data[position].userId)
        }
        headerRecyclerView.adapter = headerAdapter

    }

    private fun initViewModel() {
        // Each emission stops the refresh spinner. A null value does nothing else, while a
        // non-null one rebuilds the header, the list and the user's own row.
        viewModel.charmRankData.observe(this, object : Observer<FinderCharmRankBean> {
            override fun onChanged(charmRank: FinderCharmRankBean?) {
                val refreshLayout =
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swiperefreshlayout)
                refreshLayout.isRefreshing = false
                if (charmRank != null) {
                    rankItems.clear()
                    // The empty-rank label is shown only when the list has no entries.
                    if (charmRank.rankList.size == 0) {
                        val tvEmptyRankView = requireView().findViewById<TextView>(R.id.tv_empty_rank)
                        tvEmptyRankView.show()
                    } else {
                        val tvEmptyRankView = requireView().findViewById<TextView>(R.id.tv_empty_rank)
                        tvEmptyRankView.hide()
                    }
                    bindMyRank(charmRank.myRankInfo)

                    // The header shows the top three in the order second, first, third
                    if (charmRank.rankList.size >= 3) {
                        // Entries from index 3 onward go to the list. For example, 10 entries give
                        // 7 list rows, indices 3 to 9.
                        rankAdapter.setList(
                            charmRank.rankList.subList(
                                3,
                                charmRank.rankList.size
                            )
                        )

                        // For ranks A, B and C, the header becomes B, A, C, so first place sits in
                        // the middle column.
                        rankItems.add(charmRank.rankList[1])
                        rankItems.add(charmRank.rankList[0])
                        rankItems.add(charmRank.rankList[2])

                    } else {
                        if (charmRank.rankList.size in 1..2) {
                            // With two entries the header is B, A and a placeholder, leaving the
                            // third-place cell empty.
                            if (charmRank.rankList.size == 2) {
                                rankItems.add(charmRank.rankList[1])
                                rankItems.add(charmRank.rankList[0])
                                rankItems.add(FinderCharmBean())
                            } else {
                                // With one entry the header is a placeholder, A and a placeholder,
                                // which centres the only first place.
                                rankItems.add(FinderCharmBean())
                                rankItems.addAll(charmRank.rankList)
                                rankItems.add(FinderCharmBean())
                            }

                            // Fewer than three entries leaves nobody for the list, so it is
                            // cleared.
                            rankAdapter.setNewInstance(null)

                        } else {
                            // With no entries the header still gets three placeholders so its
                            // layout keeps its shape, and the list is cleared.
                            val list = ArrayList<FinderCharmBean>(3)
                            for (index in 1..3) {
                                list.add(FinderCharmBean())
                            }
                            rankItems.addAll(list)
                            rankAdapter.setNewInstance(null)
                        }
                    }
                    headerAdapter.setList(rankItems)
                }
            }
        })
    }

    /**
     * Fills the current user's row from myRankInfo, using the nickname, ranking, score, country
     * flag, avatar and charm level.
     */
    private fun bindMyRank(myRank: FinderCharmBean) {
        val tvNickNameView = requireView().findViewById<TextView>(R.id.tv_nickname)
        tvNickNameView.text = myRank.nickname

        val tvMyRankView = requireView().findViewById<TextView>(R.id.tv_my_rank)
        tvMyRankView.text = myRank.ranking

        val tvScoreView = requireView().findViewById<TextView>(R.id.tv_score)
        tvScoreView.text = myRank.score

        val ivCountryView = requireView().findViewById<SimpleDraweeView>(R.id.iv_country_flag)
        ImageUtils.loadImageLocal(
            ivCountryView,
            FlagUtils.getFlagResource(context, myRank.country)
        )

        val ivHeaderView = requireView().findViewById<SimpleDraweeView>(R.id.iv_header)
        ImageUtils.loadImageAvatar(ivHeaderView, myRank.headPic)

        val charmLevelView = requireView().findViewById<CharmLevelView>(R.id.charm_level_view)
        charmLevelView.setLevelNum(myRank.charmLevel)
    }

    private fun loadRankData() {
        // Falls back to "Day" when the argument is missing.
        val rankType = arguments?.getString("KEY_RANK_TYPE") ?: "Day"
        viewModel.loadRankCharm(rankType)
    }
}
