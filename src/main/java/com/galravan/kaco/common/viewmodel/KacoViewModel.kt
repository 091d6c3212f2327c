/*
 * Holds app-wide state that screens share: two concurrent maps keyed by user id, a LiveData that
 * signals that a user's profile or relationship changed, and a per-launch match map.
 * queryInfoAndSendMessage runs in viewModelScope. It fetches the target's chat basics, copies the
 * friend's profile into a TargetUserObj, builds a video or voice invite, and hands a private
 * custom message to RongCloudManager to send.
 */
package com.galravan.kaco.common.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.R
import com.galravan.kaco.common.basic.ReactiveData
import com.galravan.kaco.common.bean.beans.ChatInviteBean
import com.galravan.kaco.common.bean.beans.ConversationBasicBean
import com.galravan.kaco.common.bean.beans.TargetUserObj
import com.galravan.kaco.common.bean.beans.UserInfoChangeResult
import com.galravan.kaco.common.bean.forms.FriendIdForm
import com.galravan.kaco.common.commonviewmodel.BaseApplicationViewModel
import com.galravan.kaco.common.manager.RongCloudManager
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.SocialService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.SessionUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * 全局共享的 ViewModel(KacoViewModelManager 持有)：用户在线状态缓存、用户信息变更通知、邀请通话消息
 */
class KacoViewModel(application: Application) : BaseApplicationViewModel(application) {

    /**
     * Created on first access through Requests, so building the viewmodel does not create the
     * service.
     */
    private val socialService: SocialService by lazy { Requests.create(SocialService::class.java) }

    /**
     * 会话用户的在线状态(用户 id -> 状态值)
     */
    val conversationLineStatusMap: MutableMap<String, Long> = ConcurrentHashMap()

    /**
     * 各用户上次查询在线状态的时间(用户 id -> 毫秒)
     */
    val onlineStatusMap: MutableMap<String, Long> = ConcurrentHashMap()

    /**
     * 某个用户的资料或关系变了(关注、星标等)，会话列表据此刷新
     */
    val userInfoStatusChange: MutableLiveData<ReactiveData<UserInfoChangeResult>> by lazy {
        MutableLiveData<ReactiveData<UserInfoChangeResult>>()
    }

    /**
     * 缘分匹配的数据(缘分 id 按用户 id)，只在本次启动内有效
     */
    private val fateInfo = ConcurrentHashMap<String, String>()

    fun clearFateData() {
        // Drops every cached match entry at once, so later lookups in this launch start empty.
        fateInfo.clear()
    }

    /**
     * 查询对方资料后给对方发一条邀请通话的消息；type 为 "VideoCall" 或 "VoiceCall"
     */
    fun queryInfoAndSendMessage(targetId: Long, type: String) {
        viewModelScope.launch {
            request({
                // If this lookup throws, the rest of the block does not run, so no invite goes out
                // without the target's profile.
                val basic = socialService.chatBasic(FriendIdForm(targetId)).dataConvert<ConversationBasicBean>()
                val friend = basic.friendUser
                val target = TargetUserObj().apply {
                    headPic = friend.headPic
                    nickname = friend.nickname
                    sex = friend.sex
                    // userId comes from the argument, not from the response, so the invite is
                    // addressed to targetId whatever id friendUser carries.
                    userId = targetId
                    userType = friend.userType
                    country = friend.country
                }
                // The match is exact and case-sensitive. "videocall" or any value other than
                // "VideoCall" picks the voice-call strings, while touchType still carries the raw
                // value.
                val video = type == "VideoCall"
                val invite = ChatInviteBean(
                    content = GlobalUtils.getString(if (video) R.string.inviting_you_video_call else R.string.inviting_you_voice_call),
                    touchType = type,
                    touchText = GlobalUtils.getString(if (video) R.string.initiate_video_call else R.string.initiate_voice_call)
                )
                val message = RongCloudManager.obtainCustomMessage(
                    targetId.toString(),
                    target,
                    Conversation.ConversationType.PRIVATE,
                    "MessageInvite",
                    invite
                )
                // The sender and SENDING status are set before the hand-off, so the message is
                // marked as outgoing from the signed-in account.
                message.senderUserId = SessionUtils.userId.toString()
                message.sentStatus = Message.SentStatus.SENDING
                RongCloudManager.sendCustomMessage(message)
            })
        }
    }
}
