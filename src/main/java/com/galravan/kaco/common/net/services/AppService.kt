/*
 * Declares Retrofit endpoints for notifications, communication-SDK activation, live-stream push
 * keepalive and user online/heartbeat reporting. Each method POSTs its form object as the request
 * body. It returns an RxJava Observable that emits the Root-wrapped result, so nothing is sent
 * until it is subscribed.
 */
package com.galravan.kaco.common.net.services

import com.galravan.kaco.common.basic.Root
import com.galravan.kaco.common.basic.VoidResult
import com.galravan.kaco.common.bean.beans.AliveInfo
import com.galravan.kaco.common.bean.beans.FindNewsResult
import com.galravan.kaco.common.bean.beans.OnlineInfo
import com.galravan.kaco.common.bean.forms.FindNewsForm
import com.galravan.kaco.common.bean.forms.GreenUploadForm
import com.galravan.kaco.common.bean.forms.LiveGreenUploadForm
import com.galravan.kaco.common.bean.forms.UserOnlineForm
import com.galravan.kaco.common.bean.forms.UserOnlineHeartForm

import io.reactivex.rxjava3.core.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Unlike the suspend-based services, these calls are Observable-based. greenUpload and online
 * return data, while the other keepalive calls return VoidResult.
 */
interface AppService {

    // 读取用户收到的未读通知
    @POST("user/app/findNews")
    fun findNews(@Body form: FindNewsForm): Observable<Root<FindNewsResult>>

    // 激活通讯SDK的用户
    @POST("social/friend/netcall/alive")
    fun greenUpload(@Body form: GreenUploadForm): Observable<Root<AliveInfo>>

    // 直播用户推流调用
    @POST("social/live/alive")
    fun liveGreenUpload(@Body form: LiveGreenUploadForm): Observable<Root<VoidResult>>



    // 用户在线 APP
    @POST("user/app/online")
    fun online(@Body request: UserOnlineForm): Observable<Root<OnlineInfo>>

    // 用户在线 app接口
    @POST("user/app/alive")
    fun alive(@Body request: UserOnlineHeartForm): Observable<Root<VoidResult>>

}
