/*
 * Prepares a voice call before opening the PhoneCallActivity screen. goToPhoneCall stores the
 * bundle and hides the floating voice view. It then picks one of four paths. A call resumed from
 * the floating view, or one of type CALLED, jumps straight to the screen. A stored VOICE_ON_LINE
 * flag refuses the call with a toast. Type CALLING asks the server to create a communication
 * through SocialService. On success, the returned NetCallBean goes to the shared
 * PhoneCallViewModel and the same bundle opens the screen. Business error codes instead lead to a
 * recharge entry or a simulated busy message. The fields are filled by goToPhoneCall and read by
 * these later steps, so goToPhoneCall must run first.
 */
package com.galravan.kaco.common.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Bundle
import com.galravan.kaco.common.R
import com.galravan.kaco.common.basic.ResponseError
import com.galravan.kaco.common.bean.beans.NetCallBean
import com.galravan.kaco.common.bean.beans.RoomUserChatExtra
import com.galravan.kaco.common.bean.events.HideFloatingEvent
import com.galravan.kaco.common.bean.forms.CreateCommunicationForm
import com.galravan.kaco.common.bean.message.VoiceCommunicationSimulate
import com.galravan.kaco.common.commonviewmodel.BaseApplicationViewModel
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.manager.RongCloudManager
import com.galravan.kaco.common.manager.VoiceFloatingManager
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.SocialService
import com.galravan.kaco.common.suger.handleResponse
import com.galravan.kaco.common.suger.logger
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.SharedPreferencesUtils
import com.galravan.kaco.common.utils.ToastUtils
import io.rong.imlib.model.Conversation
import org.greenrobot.eventbus.EventBus

class PhoneCallPrepositionViewModel(application: Application) : BaseApplicationViewModel(application) {
    private var mUserId: Long = 0
    private var mCallType = ""
    private var mType= ""
    var mSourceType= ""
    private var mInviteId: String? = null
    private var mBizId: String? = null
    private var bundle: Bundle? = null
    /**
     * Created through Requests on first use.
     */
    private val socialService: SocialService by lazy {
        Requests.create(
            SocialService::class.java
        )
    }

    private fun balanceNotEnoughDialog(callType: Long) {
        AppHelper.openTouch("Recharge")
    }

    /**
     * The online check runs twice: here, and again in the success callback. The second check
     * covers a call that came online while the request was in flight.
     */
    private fun createVoiceChat(callType: String, sourceType: String, inviteId: String?, bizId: String?) {
        if (PhoneCallViewModel.isCallOnline()) {
            return
        }
        handleResponse(
            socialService.createCommunication(
                CreateCommunicationForm(
                    mUserId,
                    callType,
                    sourceType, inviteId, bizId
                )
            ),
            makeSubscriber { netCallBean: NetCallBean ->
                if (PhoneCallViewModel.isCallOnline()) {
                    return@makeSubscriber
                }

                // Copies the requested callType onto the response bean, then passes the bean with
                // mType to the shared PhoneCallViewModel before opening the screen.
                netCallBean.callType = callType
                KacoViewModelManager.phoneCallViewModel.createVoiceData(mType, netCallBean)
                realJump()
            }.ifError { error: Throwable ->
                if (error is ResponseError) {
                    // Only codes 1001 and 1403 get handling here. Other codes, and errors that are
                    // not a ResponseError, do nothing in this block.
                    when (error.busiCode) {
                        // 1001: balance not enough, the message carries the amount
                        1001 -> {
                            ToastUtils.show(error.busiMessage)
                            // busiMessage is parsed as a number. For example, "50" gives 50, while
                            // non-numeric text gives null, so 0 is passed instead.
                            balanceNotEnoughDialog(error.busiMessage.toLongOrNull() ?: 0L)
                        }
                        1403 -> insertBusyMessage()
                    }
                }
            }.withSpecifiedCodes(1402, 1001, 1401, 1403, 1019, 1005)
        )
    }
    /**
     * Fills the sender extra from the current session user. It then sends a RECEIVE_BUSY simulate
     * payload carrying mCallType into the private conversation keyed by mUserId.
     */
    private fun insertBusyMessage() {
        val sessionId = SessionUtils.getUserId().toString() + ""
        val roomUserChatExtra = RoomUserChatExtra()
        roomUserChatExtra.headPic = SessionUtils.getHeaderPic()
        roomUserChatExtra.senderId = SessionUtils.getUserId()
        roomUserChatExtra.nickname = SessionUtils.getNickName()
        roomUserChatExtra.sex = SessionUtils.getSex()
        // userAbcd is the MD5 of the session user id in string form.
        roomUserChatExtra.userAbcd = AppHelper.getMD5(sessionId)
        RongCloudManager.sendSimulateMessage(
            mUserId.toString(),
            SessionUtils.getUserId().toString(),
            roomUserChatExtra,
            Conversation.ConversationType.PRIVATE,
            "Voice_Conmmunication_Simulate",
            VoiceCommunicationSimulate("RECEIVE_BUSY", mCallType)
        )
    }

    /**
     * Opens the screen by intent action, and only when there is a current activity and a stored
     * bundle; otherwise it silently does nothing.
     */
    private fun realJump() {
        val activity = CommonInit.getInstance().currentActivity
        if (activity != null) {
            val intent = Intent()
            intent.action = "PhoneCallActivity"
            if(this.bundle != null){
                intent.putExtras(this.bundle!!)
                activity.startActivity(intent)
            }
        }
    }

    fun goToPhoneCall(bundle: Bundle) {
        this.bundle = bundle
        // The floating view is hidden here and again on each path that goes on to the call screen.
        VoiceFloatingManager.hideFloatingView()
        if ("True" == bundle.getString("From_Floating")) {
            EventBus.getDefault().post(HideFloatingEvent())
            VoiceFloatingManager.hideFloatingView()
            realJump()
            return
        }
        // This check sits after the floating-view path, so resuming an existing call is never
        // blocked by the stored flag.
        if (SharedPreferencesUtils.getBoolean("VOICE_ON_LINE", false)) {
            ToastUtils.show(R.string.str_voice_call_retry_later)
            return
        }
        EventBus.getDefault().post(HideFloatingEvent())
        VoiceFloatingManager.hideFloatingView()
        // Missing extras fall back to defaults. A missing TYPE becomes "", so neither branch below
        // runs and no screen opens. The source type defaults to "Chat" and bizId to "", while
        // mInviteId may stay null.
        mUserId = bundle.getLong("UserId")
        mType = bundle.getString("TYPE") ?: ""
        mCallType = bundle.getString("call_type") ?: ""
        mSourceType =bundle.getString("call_source_type") ?:  "Chat"
        mInviteId = bundle.getString("call_invite_id")
        mBizId = bundle.getString("bizId") ?: ""
        val earphoneLinkStatus = GlobalUtils.getEarphoneLinkStatus()
        logger(
            this,
            "Interceptor 耳机是否插入 earPhoneLinked = $earphoneLinkStatus"
        )
        // The bundle passed in is the same object stored in this.bundle, so this flag still
        // reaches the intent that realJump builds.
        bundle.putBoolean("Earphone", earphoneLinkStatus)
        //创建语音聊天信息
        if (mType == "CALLING") {
            createVoiceChat(mCallType, mSourceType, mInviteId, mBizId)
        } else if (mType == "CALLED") {
            // Incoming calls skip server creation and only open the screen.
            realJump()
        }
    }

}
