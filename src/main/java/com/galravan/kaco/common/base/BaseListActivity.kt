/*
 * Turns an activity into a paged list screen, built from a swipe-to-refresh layout and a
 * RecyclerView driven by a BaseQuickAdapter. initViews sets up both views and starts the first
 * loadData. Pull-to-refresh, load-more and the error view's click each record a QueryType and then
 * call loadData again. That shared queryType decides whether the blocking waiting indicator
 * appears and whether a network error is reported as a failed page. Subclasses supply the adapter
 * and loadData and pass results to handleData, while showLoadState turns NetState updates into the
 * same waiting and error handling.
 */
package com.galravan.kaco.common.base

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galravan.kaco.common.R
import com.galravan.kaco.common.basic.NetState
import com.galravan.kaco.common.basic.NetStateType
import com.galravan.kaco.common.basic.QueryType
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.helper.MixedHelper
import com.galravan.kaco.common.widgets.layoutmanager.WrapContentLinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.android.synthetic.main.layout_base_common_list.*

/**
 * 通用RecyclerView list页
 */
abstract class BaseListActivity<VM : BaseViewModel, data> : BaseVMActivity<VM>(), OnItemChildClickListener, OnItemClickListener, OnItemLongClickListener, OnItemChildLongClickListener {
    // Set before every loadData call, so showWaiting and handleData can tell an initial load, a
    // pull refresh and a page append apart.
    private var queryType: QueryType = QueryType.INIT

    // Built on first access by initAdapter, so initAdapter must not read mAdapter itself;
    // initRecyclerView reads it during initViews.
    protected val mAdapter: BaseQuickAdapter<data, BaseViewHolder> by lazy {
        initAdapter()
    }

    protected abstract fun initAdapter(): BaseQuickAdapter<data, BaseViewHolder>

    protected open fun isSwipeRefreshEnable(): Boolean = true

    protected open fun isUseEmptyView(): Boolean = true

    protected open fun isLoadMoreEnable(): Boolean = true
    /**
     * 加载数据
     */
    protected abstract fun loadData(isLoadMore: Boolean = false)

    protected open fun createItemDecoration(): RecyclerView.ItemDecoration? = null

    protected open fun createLayoutManager(): RecyclerView.LayoutManager? = null

    private fun initRecyclerView() {
        // A subclass that returns null gets a WrapContentLinearLayoutManager.
        val layoutManager = createLayoutManager() ?: WrapContentLinearLayoutManager(getMContext())
        val rvList = recycler_view

        rvList.apply {
            setLayoutManager(layoutManager)
            createItemDecoration()?.let {
                rvList.addItemDecoration(it)
            }
            adapter = mAdapter
        }

        mAdapter.run {
            isUseEmpty = isUseEmptyView()
            // Load-more is enabled and given a listener only when isLoadMoreEnable is true. The
            // listener marks LOAD_MORE before loadData(true), so that a failed page can later be
            // reported through loadMoreFail.
            loadMoreModule.isEnableLoadMore = isLoadMoreEnable()
            if (isLoadMoreEnable()) {
                loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
                    override fun onLoadMore() {
                        queryType = QueryType.LOAD_MORE
                        loadData(true)
                    }
                })
            }
            // All four click callbacks go to this class. The defaults below do nothing, and both
            // long-click ones return true, which consumes the event.
            setOnItemClickListener(this@BaseListActivity)
            setOnItemLongClickListener(this@BaseListActivity)
            setOnItemChildClickListener(this@BaseListActivity)
            setOnItemChildLongClickListener(this@BaseListActivity)
        }
    }

    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean = true

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean = true

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }

    override fun getLayoutId(): Int = R.layout.layout_base_common_list

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        swipe_fresh_layout.setOnRefreshListener {
            refreshData()
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        val swipeLayout = swipe_fresh_layout
        MixedHelper.setSwipeRefreshStyle(swipeLayout)
        swipeLayout.isEnabled = isSwipeRefreshEnable()
        initRecyclerView()
        // The first load follows view setup, and INIT lets showWaiting show the blocking
        // indicator.
        queryType = QueryType.INIT
        loadData()
    }

    override fun showWaiting() {
        // The blocking indicator appears only for the initial load when the swipe spinner is not
        // running. With queryType REFRESH or LOAD_MORE it is skipped, because those have their own
        // indicators.
        if (swipe_fresh_layout?.isRefreshing == false && queryType == QueryType.INIT) {
            super.showWaiting()
        }
    }

    override fun hideWaiting() {
        // Stops the pull spinner before delegating, so one call clears both indicators; the
        // synthetic view is null-checked here.
        swipe_fresh_layout?.let {
            if (it.isRefreshing) {
                it.isRefreshing = false
            }
        }
        super.hideWaiting()
    }

    protected open fun refreshData() {
        queryType = QueryType.REFRESH
        loadData()
    }

    // Any state other than LOADING or SUCCESS is treated as a network error with no data, which
    // puts the retryable error view in place.
    override fun showLoadState(state: NetState) {
        when (state.getState()) {
            NetStateType.LOADING -> showWaiting()
            else -> {
                hideWaiting()
                if (state.getState() != NetStateType.SUCCESS) {
                    handleData(null, NetStateType.NETWORK_ERROR)
                }
            }
        }
    }

    fun handleData(
        data: RootListData<data>?,
        netStateType: NetStateType = NetStateType.SUCCESS
    ) {
        hideWaiting()
        when (netStateType) {
            NetStateType.NETWORK_ERROR -> {
                // Only a failed page tells the load-more module. A failed INIT or REFRESH just
                // gets the error view, whose click runs refreshData.
                if (queryType == QueryType.LOAD_MORE) {
                    mAdapter.loadMoreModule.loadMoreFail()
                }
                mAdapter.setEmptyView(
                    MixedHelper.getErrorView(getMContext(), onClick = object: View.OnClickListener {
                        override fun onClick(v: View?) {
                            refreshData()
                        }
                    })
                )
            }
            else -> {
                // Replaces any earlier error view, so an empty list after a success shows the
                // plain empty view.
                mAdapter.setEmptyView(
                    MixedHelper.getEmptyView(getMContext())
                )
            }
        }

        // Null data, as sent by showLoadState on errors, leaves the current items untouched.
        data?.let {
            // isPull replaces the whole list, as for a first page or a refresh; otherwise the page
            // is appended to the existing items.
            if (data.isPull) {
                mAdapter.setList(data.list)
            } else {
                mAdapter.addData(data.list)
            }
            // hasMore false calls loadMoreEnd so no further pages are requested; true re-arms
            // load-more for the next scroll.
            if (data.hasMore) {
                mAdapter.loadMoreModule.loadMoreComplete()
            } else {
                mAdapter.loadMoreModule.loadMoreEnd()
            }
        }
    }

}
