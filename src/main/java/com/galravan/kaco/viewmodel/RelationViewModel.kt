/*
 * Fetches pages of users for the followers, following and like lists through UserService and posts
 * each page to the single listData. Followers and following advance one shared offset by the page
 * size, while the like list pages by the logId of its last item. Calling any loader with refresh
 * false resets its cursor before loading.
 */
package com.galravan.kaco.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.bean.beans.UserBasic
import com.galravan.kaco.common.bean.forms.LastIdForm
import com.galravan.kaco.common.bean.forms.OffsetForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import kotlinx.coroutines.launch

class RelationViewModel : BaseViewModel() {
    /**
     * Both offset-based loaders share this value, so after pages of 20 and then 15 items it is 35.
     */
    private var offset: Int = 0
    private var lastId: Long? = null

    private val userService by lazy {
        Requests.create(
            UserService::class.java
        )
    }

    val listData by lazy { MutableLiveData<RootListData<UserBasic>>() }

    /**
     * Passes !refresh as the first RootListData argument, so a reset load is marked true, and the
     * offset grows only after a response is converted.
     */
    fun loadFollowersList(refresh: Boolean) {
        if (!refresh) {
            offset = 0
        }
        viewModelScope.launch {
            request({
                val data = userService.followersList(OffsetForm(offset)).dataConvert<RootListData<UserBasic>>()
                listData.value = RootListData(!refresh, data.list, data.hasMore)
                offset += data.list.size
            }) { _, _ -> }
        }
    }

    fun loadFollowingList(refresh: Boolean) {
        if (!refresh) {
            offset = 0
        }
        viewModelScope.launch {
            request({
                val data = userService.followingList(OffsetForm(offset)).dataConvert<RootListData<UserBasic>>()
                listData.value = RootListData(!refresh, data.list, data.hasMore)
                offset += data.list.size
            }) { _, _ -> }
        }
    }

    fun loadLikeList(refresh: Boolean) {
        if (!refresh) {
            lastId = null
        }
        viewModelScope.launch {
            request({
                val data =
                    userService.likeList(LastIdForm(lastId)).dataConvert<RootListData<UserBasic>>()
                val value = RootListData(
                    !refresh,
                    data.list,
                    data.hasMore,
                    data.latelyList
                )

                //refresh 为 false 时，把最近列表（加一个空的分隔项）放到列表最前
                if (!refresh) {
                    // Adds the separator only when both lists are non-empty, so 2 recent and 10
                    // regular items become 13 entries.
                    if (value.latelyList.size > 0 && value.list.size > 0) {
                        value.latelyList.add(UserBasic())
                    }
                    value.list.addAll(0, value.latelyList)
                }

                listData.value = value

                // Takes the cursor from the final item of the merged list.
                if (value.hasMore) {
                    lastId = value.list.last().logId
                }
            }) { _, _ -> }
        }
    }
}
