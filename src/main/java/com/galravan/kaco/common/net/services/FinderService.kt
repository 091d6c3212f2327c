package com.galravan.kaco.common.net.services

import com.galravan.kaco.common.basic.Root
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.bean.beans.FinderCharmRankBean
import com.galravan.kaco.common.bean.beans.FinderGiftBean
import com.galravan.kaco.common.bean.beans.FinderWealthRankBean
import com.galravan.kaco.common.bean.beans.LiveInfoBean
import com.galravan.kaco.common.bean.beans.PhotoUpdate
import com.galravan.kaco.common.bean.beans.UserFinderBean
import com.galravan.kaco.common.bean.forms.FinderRankTypeForm
import com.galravan.kaco.common.bean.forms.OffsetForm
import com.galravan.kaco.common.bean.forms.UpdatePhotoForm
import com.galravan.kaco.common.bean.forms.UserIdForm

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * All calls are suspend functions returning a Root envelope, so they must run inside a coroutine.
 */
interface FinderService {
    /**
     * The response carries a PhotoUpdate describing the result of the photo change.
     */
    @POST("user/acct/data/updatePhoto")
    suspend fun updatePhoto(@Body form: UpdatePhotoForm): Root<PhotoUpdate>

    /**
     * The hot, new and live lists share OffsetForm paging and return RootListData of
     * UserFinderBean. Callers page them the same way and differ only by path.
     */
    @POST("social/recom/hotList")
    suspend fun getFinderHotList(@Body form: OffsetForm): Root<RootListData<UserFinderBean>>

    @POST("social/recom/newList")
    suspend fun getFinderNewList(@Body form: OffsetForm): Root<RootListData<UserFinderBean>>

    @POST("social/live/list")
    suspend fun getFinderLiveList(@Body form: OffsetForm): Root<RootListData<UserFinderBean>>

    /**
     * Looks up a live room by UserIdForm.
     */
    @POST("social/live/info")
    suspend fun getLiveInfo(@Body form: UserIdForm): Root<LiveInfoBean>


    /**
     * The three rank calls take the same FinderRankTypeForm but return different shapes. Charm and
     * wealth return dedicated beans, while gift returns a plain List.
     */
    @POST("user/rank/charm")
    suspend fun getFinderRankCharm(@Body form: FinderRankTypeForm): Root<FinderCharmRankBean>


    @POST("user/rank/gift")
    suspend fun getFinderRankGift(@Body form: FinderRankTypeForm): Root<List<FinderGiftBean>>

    @POST("user/rank/wealth")
    suspend fun getFinderRankWealth(@Body form: FinderRankTypeForm): Root<FinderWealthRankBean>

}
