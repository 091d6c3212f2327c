/*
 * Sends a chat gift through the social service, then posts it as a private gift message. sendGift
 * runs the request in the view model scope, fills in the result's effect params and gift unit,
 * saves the returned balance, and publishes the result or error through LiveData. sendGiftMessage
 * then builds the custom message from the shared userInfo and passes the sent message to the
 * dispatcher. userInfo supplies both the target and the message extra, so it should be set before
 * sendGift.
 */
package com.galravan.kaco.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.bean.beans.LiveGiftDto
import com.galravan.kaco.common.bean.beans.RoomUserChatExtra
import com.galravan.kaco.common.bean.beans.SendGiftResult
import com.galravan.kaco.common.bean.forms.SendChatGiftForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.manager.RongCloudManager
import com.galravan.kaco.common.message_dispatch.MessageProcessor
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.SocialService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.BalanceUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.ToastUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.launch

class H5ViewModel : BaseViewModel() {
    var userInfo: RoomUserChatExtra? = null
    private val socialService by lazy { Requests.create(SocialService::class.java) }
    val sendGiftSuccess by lazy { MutableLiveData<SendGiftResult>() }
    val sendGiftError by lazy { MutableLiveData<Throwable>() }

    private fun sendGiftMessage(result: SendGiftResult) {
        // Stops when the target is the current user; by then the gift request has already
        // succeeded, so only the message is skipped.
        if (userInfo?.targetUserObj?.userId == SessionUtils.userId){
            ToastUtils.show("不能给自己发消息")
            return
        }
        // Copies the server's coins and tips onto the target, so the extra attached to the message
        // carries them.
        userInfo?.targetUserObj?.presentCoins = result.presentCoins
        userInfo?.targetUserObj?.tipsInfo = result.tipsInfo
        val message = RongCloudManager.obtainCustomMessage(
            userInfo?.targetUserObj?.userId.toString(),
            null,
            Conversation.ConversationType.PRIVATE,
            "Gift",
            result,
            userInfo
        )

        message.senderUserId = SessionUtils.userId.toString()
        message.sentStatus = Message.SentStatus.SENDING
        // The open chat shows the sent gift as it shows a received one.
        RongCloudManager.sendCustomMessage(message) { _, sent -> MessageProcessor.dispatch(sent) }
    }

    fun sendGift(form: SendChatGiftForm, gift: LiveGiftDto) {
        viewModelScope.launch {
            request({
                val response = socialService.sendGift(form)
                val result = response.dataConvert<SendGiftResult>(1001)
                result.form = form
                // The server's effect is used only when it has a webp URL; otherwise the effect of
                // the gift passed in is kept.
                if (result.giftInfo.specialParams.webpUrl.isEmpty()){
                    result.specialParams = gift.specialParams
                }else{
                    result.specialParams = result.giftInfo.specialParams
                }
                BalanceUtils.saveBalance(result.beans)
                // Observers receive the result before the gift unit is set and before the message
                // is sent.
                sendGiftSuccess.value = result
                if (result.alertMsg.isNotEmpty()){
                    ToastUtils.show(result.alertMsg)
                }
                result.giftInfo.giftUnit = gift.giftUnit
                sendGiftMessage(result)
            }, {
                // Failures go to sendGiftError instead of success, and no message is sent.
                sendGiftError.value = it
            })
        }
    }
}
