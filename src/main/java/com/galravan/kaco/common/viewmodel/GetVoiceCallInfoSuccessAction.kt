/*
 * Loads the call record for callId from the social service and branches on whether the server
 * marks it canceled. A canceled call becomes a simulated CANCEL message credited to the caller and
 * sent through RongCloudManager. The target object holds the local user's session profile, and the
 * extra holds the caller's profile and relation info. Any other call gets voice data of type
 * CALLED, and then the call dialog is shown.
 */
package com.galravan.kaco.common.viewmodel

import com.galravan.kaco.common.bean.beans.NetCallBean
import com.galravan.kaco.common.bean.beans.RoomUserChatExtra
import com.galravan.kaco.common.bean.beans.TargetUserObj
import com.galravan.kaco.common.bean.forms.NetcallIdForm
import com.galravan.kaco.common.bean.message.VoiceCommunicationSimulate
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.manager.RongCloudManager
import com.galravan.kaco.common.manager.TopDialogManager
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.SessionUtils

import io.rong.imlib.model.Conversation

internal class GetVoiceCallInfoSuccessAction(
    private val model: PhoneCallViewModel,
    private val callId: Long
) {
    suspend operator fun invoke() {
        model.logger.info("PhoneCall 日志 4")
        val root = model.socialService.voiceCallInfo(NetcallIdForm(callId))
        val data = root.dataConvert<NetCallBean>()
        // canceled must equal the exact string "True"; any other value, including "true" or null,
        // takes the incoming-call branch.
        if (data.canceled == "True") {
            model.logger.info("PhoneCall 日志 5")
            val message = VoiceCommunicationSimulate().apply {
                type = "CANCEL"
                callType = data.callType
                createUserID = data.callerInfo.userId
                sentTime = data.cancelTime
            }
            // The target object describes the local user, filled from SessionUtils, while the
            // extra describes the caller.
            val targetUserObj = TargetUserObj()
            message.createUserID = data.callerInfo.userId
            val extra = RoomUserChatExtra()
            // Sender and target are both the caller's id as a string, so the last argument to
            // sendSimulateMessage is always true.
            val senderId = data.callerInfo.userId.toString()
            val targetId = data.callerInfo.userId.toString()
            targetUserObj.headPic = SessionUtils.headerPic
            targetUserObj.nickname = SessionUtils.nickName
            targetUserObj.userId = SessionUtils.userId
            targetUserObj.sex = SessionUtils.sex
            targetUserObj.userType = SessionUtils.userType
            extra.headPic = data.callerInfo.headPic
            extra.senderId = data.callerInfo.userId
            extra.nickname = data.callerInfo.nickname
            extra.sex = data.callerInfo.sex
            extra.targetUserObj = targetUserObj
            // userAbcd holds the MD5 of the sender id string.
            extra.userAbcd = AppHelper.getMD5(senderId)
            extra.userType = data.callerInfo.userType
            extra.country = data.callerInfo.country
            extra.targetUserObj?.intimateLevel = data.relationInfo.intimateLevel
            extra.targetUserObj?.stranger = GlobalUtils.getStrangerString(data.relationInfo.stranger)
            // The message's needRefresh flag picks a group or a private conversation.
            val conversationType =
                if (message.needRefresh) Conversation.ConversationType.GROUP else Conversation.ConversationType.PRIVATE
            RongCloudManager.sendSimulateMessage(
                targetId,
                senderId,
                extra,
                conversationType,
                "Voice_Conmmunication_Simulate",
                message,
                senderId == targetId
            )
        } else {
            model.logger.info("PhoneCall 日志 6")
            // The voice data is created with type CALLED before the call dialog opens.
            model.createVoiceData("CALLED", data)
            TopDialogManager.showCallDialog(data)
        }
    }
}
