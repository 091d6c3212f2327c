/*
 * Loads discovery lists, rank boards, live info and a live preview from FinderService and
 * SocialService, and publishes each result on its own LiveData for the UI to observe. Each public
 * method launches a coroutine in viewModelScope and passes its work to request as a success block
 * and an error block; the preview call also passes a third block. The three list loaders share
 * state across calls through their paging offsets: isRefresh false restarts a list at offset 0,
 * and true continues from the stored offset. Follow and unfollow reload live info after the call
 * returns, so observers of liveInfoData see the new state.
 */
package com.galravan.kaco.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.basic.ResponseError
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.bean.beans.FinderCharmRankBean
import com.galravan.kaco.common.bean.beans.FinderGiftBean
import com.galravan.kaco.common.bean.beans.FinderWealthRankBean
import com.galravan.kaco.common.bean.beans.LiveInfoBean
import com.galravan.kaco.common.bean.beans.LivePreviewBean
import com.galravan.kaco.common.bean.beans.UserFinderBean
import com.galravan.kaco.common.bean.forms.FinderRankTypeForm
import com.galravan.kaco.common.bean.forms.FriendIdForm
import com.galravan.kaco.common.bean.forms.OffsetForm
import com.galravan.kaco.common.bean.forms.UpdatePhotoForm
import com.galravan.kaco.common.bean.forms.UserIdForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.FinderService
import com.galravan.kaco.common.net.services.SocialService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.core.R
import kotlinx.coroutines.launch

class FinderViewModel : BaseViewModel() {
    /**
     * Each service is built by Requests.create on first use and reused for the life of the
     * ViewModel.
     */
    private val finderServiceDelegate by lazy { Requests.create(FinderService::class.java) }
    private val finderService get() = finderServiceDelegate

    private val socialServiceDelegate by lazy { Requests.create(SocialService::class.java) }
    private val socialService get() = socialServiceDelegate

    /**
     * The public getter hands out the MutableLiveData itself, so the UI observes the same instance
     * the loaders write to.
     */
    private val liveInfoDataDelegate by lazy { MutableLiveData<LiveInfoBean>() }
    val liveInfoData get() = liveInfoDataDelegate

    private val giftRankDataDelegate by lazy { MutableLiveData<List<FinderGiftBean>>() }
    val giftRankData get() = giftRankDataDelegate

    private val charmRankDataDelegate by lazy { MutableLiveData<FinderCharmRankBean>() }
    val charmRankData get() = charmRankDataDelegate

    private val wealthRankDataDelegate by lazy { MutableLiveData<FinderWealthRankBean>() }
    val wealthRankData get() = wealthRankDataDelegate

    private val hotListDataDelegate by lazy { MutableLiveData<RootListData<UserFinderBean>>() }
    val hotListData get() = hotListDataDelegate

    private val liveListDataDelegate by lazy { MutableLiveData<RootListData<UserFinderBean>>() }
    val liveListData get() = liveListDataDelegate

    private val photoDataDelegate by lazy { MutableLiveData<String>() }
    val photoData get() = photoDataDelegate

    private val livePreviewDataDelegate by lazy { MutableLiveData<LivePreviewBean>() }
    val livePreviewData get() = livePreviewDataDelegate

    private val newListDataDelegate by lazy { MutableLiveData<RootListData<UserFinderBean>>() }
    val newListData get() = newListDataDelegate

    private val previewBlockedDataDelegate by lazy { MutableLiveData<Boolean>() }
    val previewBlockedData get() = previewBlockedDataDelegate

    /**
     * Paging offsets, one per list: pageOffset for the hot list, then the live and new lists. A
     * first-page load of a list resets only that list's offset.
     */
    private var pageOffset = 0
    private var livePageOffset = 0
    private var newPageOffset = 0

    /**
     * The live-info reload and the toast come after the follow call in the same block, so they run
     * only if that call returns without throwing.
     */
    fun follow(userId: Long) {
        viewModelScope.launch {
            request({
                socialService.follow(FriendIdForm(userId)).dataConvert()
                loadLiveInfo(userId)
                ToastUtils.show(R.string.str_following_success)
            }, {

            })
        }
    }

    /**
     * A first-page call (isRefresh false) resets the offset and passes true as RootListData's
     * first argument, the same flag the live list sets through pull.
     */
    fun loadHotList(isRefresh: Boolean) {
        if (!isRefresh) {
            pageOffset = 0
        }
        viewModelScope.launch {
            request({
                val data = finderService.getFinderHotList(OffsetForm(pageOffset)).dataConvert()
                val rootData = RootListData(!isRefresh, data.list, data.hasMore, adList = data.adList)
                // The offset grows by the server items only, before the ad entry is inserted, so
                // the ad never shifts paging. For example, a first page of 20 items sets the
                // offset to 20, and the next call asks from 20.
                pageOffset += data.list.size
                // On the first page, an ad entry takes the seventh slot
                if (!isRefresh && rootData.list.size >= 7 && rootData.adList.isNotEmpty()) {
                    // The item needs at least 7 entries, so a short page gets no ad. Inserting at
                    // index 6 keeps entries 0 to 5 ahead of it and turns 7 items into 8.
                    rootData.list.add(6, UserFinderBean(adList = rootData.adList))
                }
                hotListData.value = rootData
            }, {

            })
        }
    }

    fun loadLiveList(isRefresh: Boolean) {
        if (!isRefresh) {
            livePageOffset = 0
        }
        viewModelScope.launch {
            request({
                val data = finderService.getFinderLiveList(OffsetForm(livePageOffset)).dataConvert()
                // Unlike the hot and new lists, the live list carries no ad list.
                val rootData = RootListData(!isRefresh, data.list, data.hasMore)
                // When the list runs out, start over from the beginning
                if (!rootData.hasMore) {
                    // Forcing hasMore to true keeps the UI asking for pages. This page is also
                    // marked with pull, the flag a first-page load sets, and the next request
                    // starts from offset 0.
                    rootData.hasMore = true
                    rootData.pull = true
                    livePageOffset = 0
                } else {
                    livePageOffset += data.list.size
                }
                liveListData.value = rootData
            }, {
                // On error the live list alone posts null, so its observers must handle a null
                // value. The other lists keep their last value.
                liveListData.value = null
            })
        }
    }

    /**
     * Works the same way as the hot list, including the ad in the seventh slot, but keeps its own
     * offset and LiveData.
     */
    fun loadNewList(isRefresh: Boolean) {
        if (!isRefresh) {
            newPageOffset = 0
        }
        viewModelScope.launch {
            request({
                val data = finderService.getFinderNewList(OffsetForm(newPageOffset)).dataConvert()
                val rootData = RootListData(!isRefresh, data.list, data.hasMore, adList = data.adList)
                newPageOffset += data.list.size
                // On the first page, an ad entry takes the seventh slot
                if (!isRefresh && rootData.list.size >= 7 && rootData.adList.isNotEmpty()) {
                    rootData.list.add(6, UserFinderBean(adList = rootData.adList))
                }
                newListData.value = rootData
            }, {

            })
        }
    }


    /**
     * The rank type string is sent as-is inside FinderRankTypeForm. On error the previous board
     * stays in charmRankData.
     */
    fun loadRankCharm(rankType: String) {
        viewModelScope.launch {
            request({
                charmRankData.value = finderService.getFinderRankCharm(FinderRankTypeForm(rankType)).dataConvert()
            }, {

            })
        }
    }

    /**
     * Publishes a plain list of gift entries rather than a rank bean. Errors leave the last list
     * in place.
     */
    fun loadRankGift(rankType: String) {
        viewModelScope.launch {
            request({
                giftRankData.value = finderService.getFinderRankGift(FinderRankTypeForm(rankType)).dataConvert()
            }, {

            })
        }
    }

    /**
     * Same pattern as the charm board, written to wealthRankData.
     */
    fun loadRankWealth(rankType: String) {
        viewModelScope.launch {
            request({
                wealthRankData.value = finderService.getFinderRankWealth(FinderRankTypeForm(rankType)).dataConvert()
            }, {

            })
        }
    }

    /**
     * Runs without the loading indicator, so the refresh that follow and unfollow trigger adds no
     * second loading display.
     */
    fun loadLiveInfo(userId: Long) {
        viewModelScope.launch {
            request({
                liveInfoData.value = finderService.getLiveInfo(UserIdForm(userId)).dataConvert()
            }, {

            }, showLoading = false)
        }
    }

    /**
     * Same refresh as follow, but with no toast.
     */
    fun unFollow(userId: Long) {
        viewModelScope.launch {
            request({
                socialService.unFollow(FriendIdForm(userId)).dataConvert()
                loadLiveInfo(userId)
            }, {

            })
        }
    }

    /**
     * The guard stops a second preview request while one is in flight. It is set inside the
     * coroutine and cleared in request's third block.
     */
    private var loadingPreview = false;
    fun loadLivePreview() {
        if (loadingPreview)
            return;
        viewModelScope.launch {
            loadingPreview = true
            request({
                livePreviewData.value = socialService.livePreview().dataConvert(intArrayOf(1603))
            }, { e ->
                // Business code 1603 means the live preview is not available
                when (e) {
                    is ResponseError -> {
                        when (e.busiCode) {
                            1603 -> {
                                // Only busiCode 1603 publishes here, and only the value true.
                                // Other errors are dropped.
                                previewBlockedData.value = true
                            }
                            else -> {

                            }
                        }
                    }
                    else -> {

                    }
                }
            }, {
                // Clearing the flag here lets a later loadLivePreview call go through.
                loadingPreview = false
            })
        }
    }

    fun updatePhoto(form: UpdatePhotoForm) {
        viewModelScope.launch {
            request({
                finderService.updatePhoto(form).dataConvert()
                // The new picture reaches photoData only after the server call returns, taken from
                // the submitted form rather than the response.
                photoData.value = form.pic;
            }, {

            }, showLoading = false)
        }
    }
}
