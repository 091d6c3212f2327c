/*
 * Declares Retrofit suspend calls for the matching flow: filter options and candidates, starting
 * and cancelling a match, reading its outcome, and listing or deleting match records. Each call
 * returns a Root envelope and must run inside a coroutine.
 */
package com.galravan.kaco.common.net.services

import com.galravan.kaco.common.basic.Root
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.basic.VoidResult
import com.galravan.kaco.common.bean.beans.MatchFilterInfo
import com.galravan.kaco.common.bean.beans.MatchStatBean
import com.galravan.kaco.common.bean.beans.UserMatchBean
import com.galravan.kaco.common.bean.forms.EmptyForm
import com.galravan.kaco.common.bean.forms.LastIdForm
import com.galravan.kaco.common.bean.forms.MatchDelForm
import com.galravan.kaco.common.bean.forms.MatchFilterForm
import com.galravan.kaco.common.bean.forms.MatchStartForm

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * getMatchFilterList, getMatchFilterInfo and cancelMatch default their bodies, so they can be
 * called with no argument. matchStat has no default, so callers pass EmptyForm explicitly.
 * getMatchFilterList returns a plain List, while getMatchRecordList pages through LastIdForm and
 * returns RootListData.
 */
interface MatchService {

    /**
     * 筛选推荐匹配列表
     */
    @POST("social/match/filter")
    suspend fun getMatchFilterList(@Body form: MatchFilterForm = MatchFilterForm()): Root<List<UserMatchBean>>

    // 获取筛选信息
    @POST("social/match/filterInfo")
    suspend fun getMatchFilterInfo(@Body form: EmptyForm = EmptyForm()): Root<MatchFilterInfo>


    // 发送配对请求
    @POST("social/match/start")
    suspend fun matchStart(@Body from: MatchStartForm): Root<VoidResult>


    // 取消配对请求
    @POST("social/match/cancel")
    suspend fun cancelMatch(@Body from: EmptyForm = EmptyForm()): Root<VoidResult>


    // 查看配对的最后结果
    @POST("social/match/stat")
    suspend fun matchStat(@Body from: EmptyForm): Root<MatchStatBean>

    // 删除配对记录
    @POST("social/match/delLog")
    suspend fun delLog(@Body from: MatchDelForm): Root<VoidResult>


    // 配对记录
    @POST("social/match/log")
    suspend fun getMatchRecordList(@Body from: LastIdForm): Root<RootListData<UserMatchBean>>


}
