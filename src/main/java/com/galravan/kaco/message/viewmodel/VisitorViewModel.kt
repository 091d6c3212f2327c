package com.galravan.kaco.message.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.bean.beans.VisitorBean
import com.galravan.kaco.common.bean.forms.OffsetForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import kotlinx.coroutines.launch

class VisitorViewModel : BaseViewModel() {

    private val userServiceLazy = lazy { Requests.create(UserService::class.java) }
    private val userService: UserService by userServiceLazy

    private val visitorLiveDataLazy = lazy { MutableLiveData<RootListData<VisitorBean>>() }
    val visitorLiveData by visitorLiveDataLazy

    private var offset = 0

    fun loadData(loadMore: Boolean) {
        // A refresh restarts from the first record.
        if (!loadMore) offset = 0
        viewModelScope.launch {
            request({
                val data: RootListData<VisitorBean> = userService.visitLog(OffsetForm(offset)).dataConvert()
                // pull is true on refresh so the observer replaces the list instead of appending.
                visitorLiveData.value = RootListData(
                        pull = !loadMore,
                        hasMore = data.hasMore,
                        list = data.list
                )
                // Advances by the items actually returned; an empty page leaves the offset
                // unchanged.
                offset += data.list.size
            }, {})
        }
    }

}
