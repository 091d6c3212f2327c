/*
 * Shows a swipeable stack of users from FinderViewModel, tracks which card is on top, and sets the
 * video-call button from that user's live info. Pages of users are requested by lazyLoadData,
 * pull-to-refresh, the error retry and the adapter's load-more. The liveListData observer either
 * replaces or appends the list and updates the refresh, pager and load-more states. When a card
 * appears or the fragment resumes, selectedPosition is set and loadLiveInfo is requested for that
 * user. The liveInfoData observer then swaps the button icon and attaches the info to the matching
 * adapter items.
 */
package com.galravan.kaco.core.ui.finder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galravan.kaco.common.base.BaseLazyFragment
import com.galravan.kaco.common.helper.MixedHelper
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.GuideManager
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.NavigateUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.core.R
import com.galravan.kaco.core.adapter.FinderRecommendAdapter
import com.galravan.kaco.core.ui.homepage.HomePageActivity
import com.galravan.kaco.core.viewmodel.FinderViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import kotlinx.android.synthetic.main.fragment_finder_recommend_list.*

class FinderDiscoveryFragment : BaseLazyFragment(), CardStackListener, OnItemChildClickListener {
    // The fragment passes itself as the CardStackListener, which is how onCardAppeared reaches
    // this class and updates selectedPosition.
    private val cardLayoutManager: CardStackLayoutManager by lazy {
        CardStackLayoutManager(
            activity,
            this
        )
    }
    private val viewModel: FinderViewModel by viewModels()
    private val userAdapter: FinderRecommendAdapter by lazy {
        FinderRecommendAdapter()
    }
    // Adapter index of the card last reported by onCardAppeared, starting at 0. Readers use
    // getItemOrNull, so an index past the end of a shorter, refreshed list yields null instead of
    // throwing.
    private var selectedPosition = 0

    // isLoadMore is true only from the adapter's load-more listener; the first load, refresh and
    // error retry use the default false.
    private fun loadData(
        isLoadMore: Boolean = false,
    ) {
        viewModel.loadLiveList(isLoadMore)
    }

    override fun initEvents(rootView: View) {
        iv_video_call.onClickNew {
            // Acts on the top card; with an empty list or an out-of-range selectedPosition the
            // click does nothing.
            val user = userAdapter.getItemOrNull(selectedPosition) ?: return@onClickNew
            // For users with showInvite, a "VideoCall" message goes through the shared view model
            // instead of opening the call screen.
            if (user.showInvite) {
                KacoViewModelManager.getKacoViewModel().queryInfoAndSendMessage(user.userId, "VideoCall")
            } else {
                NavigateUtils.openPhoneCallActivity(user.userId)
            }
        }

        swiperefreshlayout.setOnRefreshListener {
            loadData()
        }
    }


    override fun getLayoutId(): Int = R.layout.fragment_finder_recommend_list


    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        MixedHelper.setSwipeRefreshStyle(swiperefreshlayout)
        initRecyclerView()
        initViewModel()
    }

    private fun initRecyclerView() {
        cardStackView.adapter = userAdapter
        cardStackView.itemAnimator = null
        cardLayoutManager.apply {
            setStackFrom(StackFrom.Top)
            // Up to three cards are drawn stacked from the top, and FREEDOM allows swiping in any
            // direction.
            setVisibleCount(3)
            setDirections(Direction.FREEDOM)
        }
        cardStackView.layoutManager = cardLayoutManager
        userAdapter.apply {
            setEmptyView(MixedHelper.getEmptyView(requireContext()))
            loadMoreModule.setOnLoadMoreListener {
                loadData(true)
            }
            setOnItemClickListener { _, _, position ->
                HomePageActivity.start(requireActivity(), (userAdapter.data[position]).userId)
            }
            setOnItemChildClickListener(this@FinderDiscoveryFragment)
        }
    }

    override fun onCardDragging(direction: Direction, ratio: Float) {


    }

    override fun onCardSwiped(direction: Direction) {

    }

    override fun onCardRewound() {}

    override fun onCardCanceled() {}

    // Called by CardStackLayoutManager when a card reaches the top; loading that user's live info
    // keeps the call button in step with the visible card.
    override fun onCardAppeared(view: View, position: Int) {
        selectedPosition = position
        userAdapter.getItemOrNull(position)?.let {
            viewModel.loadLiveInfo(it.userId)
        }
    }

    override fun onCardDisappeared(view: View, position: Int) {}

    private fun initViewModel() {
        // A null value is treated as a failed load: the pager shows an error whose retry reloads
        // from the first page. The refresh spinner is stopped in both cases.
        viewModel.liveListData.observe(this) {
            swiperefreshlayout.isRefreshing = false
            it?.apply {
                state_pager_view.showSuccess()
                // isPull true replaces the whole list (first page or refresh); false appends the
                // next page.
                if (isPull) {
                    userAdapter.setList(list)
                } else {
                    userAdapter.addData(list)
                }
                // When hasMore is false, loadMoreEnd stops the adapter from asking for further
                // pages.
                if (hasMore) {
                    userAdapter.loadMoreModule.loadMoreComplete()
                } else {
                    userAdapter.loadMoreModule.loadMoreEnd()
                }
            } ?: state_pager_view.showError {
                loadData()
            }
        }

        viewModel.liveInfoData.observe(this) {
            it?.apply {
                // Icon priority is invite first, then free video, then the default discovery icon.
                if (showInvite) {
                    ImageUtils.loadImageLocal(iv_video_call, R.mipmap.icon_invite)
                } else if (videoFree) {
                    ImageUtils.loadWebpImageLocal(iv_video_call, R.mipmap.icon_video_discovery_free, Int.MAX_VALUE)
                } else {
                    ImageUtils.loadWebpImageLocal(iv_video_call, R.mipmap.discovery, Int.MAX_VALUE)
                }
                // With an empty pullUrl only the icon is updated, and the items' existing playInfo
                // is left unchanged.
                if (pullUrl.isEmpty()) {
                    return@observe
                }
                var findIndex = -1
                // Every item whose userId matches gets this info and is redrawn, so duplicate
                // users are all updated; findIndex keeps the last match.
                userAdapter.data.forEachIndexed { index, it2 ->
                    if (it2.userId == userId) {
                        it2.playInfo = this
                        userAdapter.notifyItemChanged(index)
                        findIndex = index
                    }
                }
                // The last matching item is notified a second time here.
                if (findIndex >= 0) {
                    userAdapter.notifyItemChanged(findIndex)
                }
            }
        }
    }

    // Runs on every resume and passes the key "slideGuide" to GuideManager.
    private fun showSlideGuideIfMale() {
        if (SessionUtils.sex == "Male") {
            GuideManager.showGuide(requireActivity(), R.layout.layout_discovery_guide_slide, "slideGuide")
        }
    }

    // First load: shows the loading state, then requests the first page.
    override fun lazyLoadData() {
        state_pager_view.showLoading()
        loadData()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only the follow icon is handled; a selected icon triggers unFollow, otherwise follow,
        // for the user at the clicked position.
        if (view.id == R.id.iv_live_follow) {
            if (view.isSelected) {
                viewModel.unFollow((userAdapter.data[position]).userId)
            } else {
                viewModel.follow((userAdapter.data[position]).userId)
            }
        }
    }


    // Re-requests live info for the card at selectedPosition so the call button icon is current
    // after returning to this screen.
    override fun onResume() {
        super.onResume()
        showSlideGuideIfMale()
        userAdapter.getItemOrNull(selectedPosition)?.let {
            viewModel.loadLiveInfo(it.userId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
