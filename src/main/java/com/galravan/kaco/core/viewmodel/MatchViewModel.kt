/*
 * Drives the matching screens: each public action launches a coroutine in viewModelScope, calls a
 * service through request, unwraps the reply with dataConvert and writes the result or a success
 * flag into a LiveData. Screens observe those LiveData through the accessor methods at the bottom.
 * Only the record list keeps state between calls, the paging cursor lastLogId. Most error
 * callbacks are empty, so a failed call posts nothing; only the start and filter calls react to
 * errors.
 */
package com.galravan.kaco.core.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.basic.ResponseError
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.bean.beans.AdInfoBean
import com.galravan.kaco.common.bean.beans.MatchFilterInfo
import com.galravan.kaco.common.bean.beans.MatchStatBean
import com.galravan.kaco.common.bean.beans.UserMatchBean
import com.galravan.kaco.common.bean.forms.ActiveForm
import com.galravan.kaco.common.bean.forms.EmptyForm
import com.galravan.kaco.common.bean.forms.LastIdForm
import com.galravan.kaco.common.bean.forms.MatchDelForm
import com.galravan.kaco.common.bean.forms.MatchFilterForm
import com.galravan.kaco.common.bean.forms.MatchStartForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.MatchService
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import kotlinx.coroutines.launch

class MatchViewModel : BaseViewModel() {
    /**
     * Each service is created by Requests.create on first use and then reused for the life of the
     * view model.
     */
    private val matchService by lazy { Requests.create(MatchService::class.java) }
    private val userService  by lazy { Requests.create(UserService::class.java) }

    /**
     * Every LiveData is created on first access, whether that comes from an action or from an
     * accessor.
     */
    private val matchFilterList by          lazy { MutableLiveData<List<UserMatchBean>>() }
    private val matchFilterInfo by          lazy { MutableLiveData<MatchFilterInfo>() }
    private val recordList by               lazy { MutableLiveData<RootListData<UserMatchBean>>() }
    private val cancelSuccess by            lazy { MutableLiveData<Boolean>() }
    private val startSuccess by             lazy { MutableLiveData<Boolean>() }
    private val delSuccess by               lazy { MutableLiveData<Boolean>() }
    private val filterSuccess by            lazy { MutableLiveData<Boolean>() }
    private val adInfo by                   lazy { MutableLiveData<AdInfoBean>() }
    private val matchStat by                lazy { MutableLiveData<MatchStatBean>() }

    /**
     * This is the paging cursor for getMatchRecordList: null asks for the first page, and
     * otherwise it holds the logId of the last record already shown.
     */
    private var lastLogId: Long? = null

    fun activityInfo() {
        viewModelScope.launch {
            // The result goes through adInfoLiveData(), which returns the same object as adInfo;
            // the loading indicator is off for this background query.
            request({
                adInfoLiveData().value =
                    userService.activityInfo(ActiveForm("Match")).dataConvert()
            }, {}, isShowLoading = false)
        }
    }

    //取消匹配
    fun cancelMatch() {
        viewModelScope.launch {
            request({
                matchService.cancelMatch()
                    .dataConvert()
                // The flag is set only after dataConvert returns without throwing, so observers
                // see true only for a completed cancel.
                cancelSuccess.value = true
            }, {}, isShowLoading = false)
        }
    }

    //删除匹配记录
    fun delLog(id: String) {
        viewModelScope.launch {
            request({
                matchService.delLog(MatchDelForm(id))
                    .dataConvert()
                delSuccess.value = true
            }, {}, isShowLoading = true)
        }
    }

    //获取匹配筛选条件
    fun getMatchFilterInfo() {
        viewModelScope.launch {
            request({
                matchFilterInfoLiveData().value = matchService.getMatchFilterInfo()
                    .dataConvert()
            }, {}, isShowLoading = true)
        }
    }

    //获取匹配筛选列表，业务码 1001 时只通知失败，其他错误清空列表
    fun getMatchFilterList(id: String?) {
        viewModelScope.launch {
            request({
                matchFilterList.value =
                    matchService.getMatchFilterList(MatchFilterForm(id))
                        .dataConvert()
                filterSuccess.value = true
            }, { error ->
                if (error is ResponseError && error.busiCode == 1001) {
                    filterSuccess.value = false
                } else {
                    matchFilterList.value = null
                }
            }, isShowLoading = false)
        }
    }

    //获取匹配记录
    fun getMatchRecordList(refresh: Boolean) {
        // Passing false resets the cursor and reloads from the start, and true continues from the
        // cursor. For example, the call with false sends null and posts RootListData(true, …). If
        // hasMore is set, the last logId is stored, and the next call with true sends that id and
        // posts RootListData(false, …).
        if (!refresh) {
            lastLogId = null
        }
        viewModelScope.launch {
            request({
                val data =
                    matchService.getMatchRecordList(LastIdForm(lastLogId))
                        .dataConvert()
                recordList.value = RootListData(
                    !refresh,
                    data.list,
                    data.hasMore
                )
                // When hasMore is false, the cursor keeps its previous value. When hasMore is
                // true, the list must be non-empty for last() to succeed.
                if (data.hasMore) {
                    lastLogId = data.list.last().logId
                }
            }, {})
        }
    }

    //开始匹配
    fun matchStart(sourceType: String, id: String?) {
        viewModelScope.launch {
            request({
                matchService.matchStart(MatchStartForm(id, sourceType))
                    .dataConvert()
                startSuccess.value = true
            }, { error ->
                if (error is ResponseError && error.busiCode == 1001) {
                    startSuccess.value = false
                }
            }, isShowLoading = true)
        }
    }

    //匹配状态查询
    fun matchStat() {
        viewModelScope.launch {
            request({
                matchStatLiveData().value = matchService.matchStat(EmptyForm())
                    .dataConvert()
            }, {}, isShowLoading = false)
        }
    }

    /**
     * The accessors hand out the mutable LiveData itself, so callers can post values as well as
     * observe. activityInfo, getMatchFilterInfo and matchStat write through them.
     */
    fun adInfoLiveData(): MutableLiveData<AdInfoBean> {
        return adInfo
    }

    fun cancelSuccess(): MutableLiveData<Boolean> {
        return cancelSuccess
    }

    fun delSuccess(): MutableLiveData<Boolean> {
        return delSuccess
    }

    fun matchFilterInfoLiveData(): MutableLiveData<MatchFilterInfo> {
        return matchFilterInfo
    }

    fun matchFilterList(): MutableLiveData<List<UserMatchBean>> {
        return matchFilterList
    }

    fun filterSuccess(): MutableLiveData<Boolean> {
        return filterSuccess
    }

    fun matchStatLiveData(): MutableLiveData<MatchStatBean> {
        return matchStat
    }

    fun recordListLiveData(): MutableLiveData<RootListData<UserMatchBean>> {
        return recordList
    }

    fun startSuccess(): MutableLiveData<Boolean> {
        return startSuccess
    }
}
