/*
 * Retrofit interface for the social endpoints, all POST with a JSON body. Every call returns the
 * Root envelope, which callers unwrap with dataConvert; that throws ResponseError on a non-success
 * code and builds an empty instance when a successful Root carries no data. The suspend functions
 * run in the caller's coroutine and can be wrapped in ViewModel.request. createCommunication
 * returns an Observable that the call adapter from Requests runs on the io scheduler, so it goes
 * through handleResponse and a CancelableObservableSubscriber. Parameters defaulting to
 * EmptyForm() let callers omit the argument while a body is still sent.
 */
package com.galravan.kaco.common.net.services

import com.alibaba.fastjson.JSONObject
import com.galravan.kaco.common.basic.Root
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.basic.VoidResult
import com.galravan.kaco.common.bean.beans.ChatRoomBean
import com.galravan.kaco.common.bean.beans.ConnectRateRule
import com.galravan.kaco.common.bean.beans.ConversationBasicBean
import com.galravan.kaco.common.bean.beans.GiftDataDto
import com.galravan.kaco.common.bean.beans.GreetInfoBean
import com.galravan.kaco.common.bean.beans.IntimateBean
import com.galravan.kaco.common.bean.beans.LiveGiftDto
import com.galravan.kaco.common.bean.beans.LivePreviewBean
import com.galravan.kaco.common.bean.beans.NetCallBean
import com.galravan.kaco.common.bean.beans.NetCallHangUpBean
import com.galravan.kaco.common.bean.beans.NetCallPriceBean
import com.galravan.kaco.common.bean.beans.SendGiftResult
import com.galravan.kaco.common.bean.beans.SendMsgBean
import com.galravan.kaco.common.bean.beans.TranslateBean
import com.galravan.kaco.common.bean.forms.CallPriceForm
import com.galravan.kaco.common.bean.forms.CreateCommunicationForm
import com.galravan.kaco.common.bean.forms.EmptyForm
import com.galravan.kaco.common.bean.forms.FriendIdForm
import com.galravan.kaco.common.bean.forms.NetcallCancelForm
import com.galravan.kaco.common.bean.forms.NetcallHangUpForm
import com.galravan.kaco.common.bean.forms.NetcallIdForm
import com.galravan.kaco.common.bean.forms.SendChatGiftForm
import com.galravan.kaco.common.bean.forms.SendMsgForm
import com.galravan.kaco.common.bean.forms.StopLiveForm
import com.galravan.kaco.common.bean.forms.TranslateForm
import com.galravan.kaco.common.bean.forms.TranslateNoticeForm
import com.galravan.kaco.common.bean.forms.UserIdsForm
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 社交接口：关注、喜欢、拉黑，私信（收费校验、礼物、翻译），音视频通话，直播，问候语。
 * The calls without a body argument send an empty form. createCommunication is Rx because its
 * caller hands it to handleResponse; the rest are suspend.
 */
interface SocialService {

    // ---- 关系 ----

    /** 关注；starFollow = "True" 同时设为特别关注 */
    @POST("social/friend/relation/follow")
    suspend fun follow(@Body form: FriendIdForm): Root<VoidResult>

    /**
     * Unfollow takes the same FriendIdForm as follow; Root<VoidResult> reports the outcome only
     * through its code.
     */
    @POST("social/friend/relation/unFollow")
    suspend fun unFollow(@Body form: FriendIdForm): Root<VoidResult>

    /** 取消特别关注（仍然关注） */
    @POST("social/friend/relation/unStarFollow")
    suspend fun unStarFollow(@Body form: FriendIdForm): Root<VoidResult>

    /**
     * Like a user, with the same FriendIdForm body as the other relation calls; success is read
     * from the Root code alone.
     */
    @POST("social/friend/relation/like")
    suspend fun like(@Body form: FriendIdForm): Root<VoidResult>

    /** 拉黑 */
    @POST("social/friend/relation/black")
    suspend fun black(@Body form: FriendIdForm): Root<VoidResult>

    /** 取消拉黑 */
    @POST("social/friend/relation/recover")
    suspend fun recover(@Body form: FriendIdForm): Root<VoidResult>

    // ---- 通话 ----

    /** 接通率规则 */
    @POST("social/friend/netcall/rateRule")
    suspend fun getConnectRateRule(@Body form: EmptyForm = EmptyForm()): Root<ConnectRateRule>

    /** 发起通话 */
    @POST("social/friend/netcall/create")
    fun createCommunication(@Body form: CreateCommunicationForm): Observable<Root<NetCallBean>>

    /** 通话价格 */
    @POST("social/friend/netcall/price")
    suspend fun netcallPrice(@Body form: CallPriceForm): Root<NetCallPriceBean>

    /**
     * Accepts a call identified by NetcallIdForm, the same form busy and info use; the result is
     * only the Root code.
     */
    @POST("social/friend/netcall/accept")
    suspend fun netcallAccept(@Body form: NetcallIdForm): Root<VoidResult>

    /**
     * Cancel takes NetcallCancelForm rather than the plain id form used by accept, busy and info.
     */
    @POST("social/friend/netcall/cancel")
    suspend fun netcallCancel(@Body form: NetcallCancelForm): Root<VoidResult>

    /**
     * Unlike accept and cancel, hang-up returns a NetCallHangUpBean, so callers have data to read
     * after the call ends.
     */
    @POST("social/friend/netcall/hangUp")
    suspend fun netcallHangUp(@Body form: NetcallHangUpForm): Root<NetCallHangUpBean>

    /** 正在通话中，告诉对方忙线 */
    @POST("social/friend/netcall/busy")
    suspend fun voiceBusy(@Body form: NetcallIdForm): Root<VoidResult>

    /**
     * Looks up a call by id and returns the same NetCallBean type that createCommunication emits.
     */
    @POST("social/friend/netcall/info")
    suspend fun voiceCallInfo(@Body form: NetcallIdForm): Root<NetCallBean>

    // ---- 直播 ----

    @POST("social/live/start")
    suspend fun liveStart(@Body form: EmptyForm = EmptyForm()): Root<VoidResult>

    /**
     * liveStart sends an empty form by default, but stop requires a StopLiveForm from the caller.
     */
    @POST("social/live/stop")
    suspend fun liveStop(@Body form: StopLiveForm): Root<VoidResult>

    /** 开播前的预览信息；1603 表示不能开播 */
    @POST("social/live/preview")
    suspend fun livePreview(@Body form: EmptyForm = EmptyForm()): Root<LivePreviewBean>

    // ---- 礼物 ----

    @POST("social/friend/chat/sendGift")
    suspend fun sendGift(@Body form: SendChatGiftForm): Root<SendGiftResult>

    /** 礼物面板 */
    @POST("social/friend/chat/giftsInfo")
    suspend fun giftsInfoJiu(@Body form: EmptyForm = EmptyForm()): Root<GiftDataDto>

    /** 背包 */
    @POST("social/friend/chat/bag")
    suspend fun bag(@Body form: EmptyForm = EmptyForm()): Root<List<LiveGiftDto>>

    // ---- 私信 ----

    /** 发消息前的收费校验 */
    @POST("social/friend/chat/sendMsg")
    suspend fun sendMsg(@Body form: SendMsgForm): Root<SendMsgBean>

    /** 骰子，结果在 content */
    @POST("social/friend/chat/sendDice")
    suspend fun sendDice(@Body form: SendMsgForm): Root<SendMsgBean>

    /** 猜拳，结果在 content */
    @POST("social/friend/chat/sendFinger")
    suspend fun sendFinger(@Body form: SendMsgForm): Root<SendMsgBean>

    /** 私聊页基础信息 */
    @POST("social/friend/chat/basic")
    suspend fun chatBasic(@Body form: FriendIdForm): Root<ConversationBasicBean>

    /** 和对方的亲密度（等级、特权） */
    @POST("social/friend/chat/intimate")
    suspend fun intimate(@Body form: FriendIdForm): Root<IntimateBean>

    /** 消息首页 */
    @POST("social/friend/chat/home")
    suspend fun chatHome(@Body form: EmptyForm = EmptyForm()): Root<ChatRoomBean>

    /** 在线状态：userId -> 0 离线、1 在线、2 通话中、3 直播中 */
    @POST("social/friend/chat/status")
    suspend fun chatStatus(@Body form: UserIdsForm): Root<HashMap<String, Long>>

    /**
     * Translates chat text: TranslateForm goes in, TranslateBean comes out, and a failure arrives
     * as ResponseError from dataConvert.
     */
    @POST("social/friend/chat/translate")
    suspend fun chatTranslate(@Body form: TranslateForm): Root<TranslateBean>

    /**
     * The response is typed with the same TranslateNoticeForm class as the request body, so
     * fastjson must be able to both serialize and deserialize that class through the converters
     * registered in Requests.
     */
    @POST("social/friend/chat/translateNotice")
    suspend fun translateNotice(@Body form: TranslateNoticeForm): Root<TranslateNoticeForm>

    /** 全部已读 */
    @POST("social/friend/chat/markRead")
    suspend fun markRead(@Body form: EmptyForm = EmptyForm()): Root<VoidResult>

    // ---- 问候语 ----

    /** 可以问候的用户与当前问候语 */
    @POST("social/friend/greet/userList")
    suspend fun getGreetUserList(@Body form: EmptyForm): Root<GreetInfoBean>

    /** 推荐问候语 */
    @POST("social/friend/greet/wordList")
    suspend fun getGreetWordList(@Body form: EmptyForm): Root<RootListData<String>>

    /** 上报一次问候：text、pic、list(被问候的用户) */
    @POST("social/friend/greet/statistic")
    suspend fun greetStatistic(@Body form: JSONObject): Root<VoidResult>

    /** autoGreet = "True"/"False" */
    @POST("social/friend/greet/updateAutoGreet")
    suspend fun updateAutoGreet(@Body form: JSONObject): Root<VoidResult>

    /** words、pic */
    @POST("social/friend/greet/updateContent")
    suspend fun updateGreetContent(@Body form: JSONObject): Root<VoidResult>
}
