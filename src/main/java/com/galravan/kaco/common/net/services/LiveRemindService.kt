/*
 * Declares Retrofit suspend calls that change a followed host's push setting and fetch the follow
 * list.
 */
package com.galravan.kaco.common.net.services

import com.galravan.kaco.common.basic.Root
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.basic.VoidResult
import com.galravan.kaco.common.bean.beans.LiveRemindBeans
import com.galravan.kaco.common.bean.forms.LiveRemindForm

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both calls take a LiveRemindForm. Only followList returns data, as paged RootListData of
 * LiveRemindBeans.
 */
interface LiveRemindService {

    // 修改关注主播
    @POST("live/program/info/changeFollowPush")
    suspend fun changeFollowPush(@Body form: LiveRemindForm): Root<VoidResult>


    // /live/program/info/followList
    @POST("live/program/info/followList")
    suspend fun followList(@Body form: LiveRemindForm): Root<RootListData<LiveRemindBeans>>

}
