/*
 * Loads a user's gift catalogue and bag, sends gifts, and then posts a matching chat message. Each
 * call runs in viewModelScope through request, and results are published through LiveData fields
 * for the UI to observe. loadGiftData and sendGift both store the returned beans through
 * BalanceUtils, which feeds balance. A successful sendGift publishes sendGiftSuccess and then
 * builds a private "Gift" message for targetId. That message carries the chatExtra set last
 * through setChatExtra, so targetId and chatExtra should be set before sendGift is called.
 */
package com.galravan.kaco.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.bean.beans.GiftDataDto
import com.galravan.kaco.common.bean.beans.LiveGiftDto
import com.galravan.kaco.common.bean.beans.RoomUserChatExtra
import com.galravan.kaco.common.bean.beans.SendGiftResult
import com.galravan.kaco.common.bean.forms.SendChatGiftForm
import com.galravan.kaco.common.manager.RongCloudManager
import com.galravan.kaco.common.message_dispatch.MessageProcessor
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.BalanceUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.ToastUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.launch

class SendGiftViewModel : com.galravan.kaco.common.commonviewmodel.BaseViewModel() {
    /**
     * This is the receiver's user id, and it stays 0 until set. sendGiftMessage uses it both as
     * the conversation target and for the self-send check.
     */
    var targetId: Long = 0
    val giftData: MutableLiveData<com.galravan.kaco.common.bean.beans.GiftDataDto> by lazy { MutableLiveData<com.galravan.kaco.common.bean.beans.GiftDataDto>() }
    val bagGifts: MutableLiveData<List<com.galravan.kaco.common.bean.beans.LiveGiftDto>> by lazy { MutableLiveData<List<com.galravan.kaco.common.bean.beans.LiveGiftDto>>() }
    val eggHitFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val sendGiftSuccess: MutableLiveData<com.galravan.kaco.common.bean.beans.SendGiftResult> by lazy { MutableLiveData<com.galravan.kaco.common.bean.beans.SendGiftResult>() }
    val sendGiftError: MutableLiveData<Throwable> by lazy { MutableLiveData<Throwable>() }
    val eggHitSum: MutableLiveData<com.galravan.kaco.common.bean.beans.EggHitSumResult> by lazy { MutableLiveData<com.galravan.kaco.common.bean.beans.EggHitSumResult>() }
    private val extraFlag: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    private val socialService: com.galravan.kaco.common.net.services.SocialService by lazy { com.galravan.kaco.common.net.Requests.create(com.galravan.kaco.common.net.services.SocialService::class.java) }
    private val liveRoomService: com.galravan.kaco.common.net.services.LiveRoomService by lazy { com.galravan.kaco.common.net.Requests.create(com.galravan.kaco.common.net.services.LiveRoomService::class.java) }
    private val userService: com.galravan.kaco.common.net.services.UserService by lazy { com.galravan.kaco.common.net.Requests.create(com.galravan.kaco.common.net.services.UserService::class.java) }
    private var chatExtra: com.galravan.kaco.common.bean.beans.RoomUserChatExtra? = null
    /**
     * This reads the shared balance from BalanceUtils, so it changes whenever any caller passes
     * new beans to saveBalance.
     */
    val balance: LiveData<Long> by lazy { com.galravan.kaco.common.utils.BalanceUtils.balance }
    val bagChange: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val loading: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * loading is raised before the request and cleared in both the success and failure lambdas, so
     * a spinner bound to it is cleared either way.
     */
    fun loadGiftData() {
        loading.value = true
        viewModelScope.launch {
            request({
                val loadGiftData = socialService.giftsInfoJiu()
                val giftDataDto = loadGiftData.dataConvert<GiftDataDto>()
                loading.value = false
                BalanceUtils.saveBalance(giftDataDto.beans)
                giftData.value = giftDataDto
                bagChange.value = giftDataDto.bagChange
            },
                    {
                        // When the request fails, eggHitFlag is set and loading is cleared, and
                        // giftData keeps its previous value.
                        eggHitFlag.value = true
                        loading.value = false
                    })
        }
    }

    fun loadBagData() {
        viewModelScope.launch {
            request({
                // Every returned entry gets bag = true before the list is published, so observers
                // can tell bag items from catalogue gifts. bagChange is then reset to false.
                val bag = socialService.bag().dataConvert<List<LiveGiftDto>>()
                bag.forEach {
                    it.bag = true
                }
                bagGifts.value = bag
                bagChange.value = false
            })
        }
    }

    /**
     * The value stored here is attached to the next gift message. Passing null means the message
     * is sent without extra data.
     */
    fun setChatExtra(chatExtra: RoomUserChatExtra?) {
        this.chatExtra = chatExtra
    }

    fun sendGift(form: SendChatGiftForm, gift: LiveGiftDto) {
        viewModelScope.launch {
            request({
                val sendGiftResult = socialService.sendGift(form).dataConvert<SendGiftResult>()
                sendGiftResult.form = form
                // The server's gift effect wins when it has a webpUrl. When that URL is empty, the
                // effect falls back to the one on the locally chosen gift.
                if (sendGiftResult.giftInfo.specialParams.webpUrl.isEmpty()) {
                    sendGiftResult.specialParams = gift.specialParams
                } else {
                    sendGiftResult.specialParams = sendGiftResult.giftInfo.specialParams
                }
                bagChange.value = sendGiftResult.bagChange
                BalanceUtils.saveBalance(sendGiftResult.beans)
                sendGiftSuccess.value = sendGiftResult
                // The server's alert is shown only after the result has been published to
                // sendGiftSuccess.
                if (sendGiftResult.alertMsg.isNotEmpty()) {
                    ToastUtils.show(sendGiftResult.alertMsg)
                }
                // The unit is copied from the local gift into the result before the chat message
                // is built, so the message carries it.
                sendGiftResult.giftInfo.giftUnit = gift.giftUnit
                sendGiftMessage(sendGiftResult)
            }, {
                sendGiftError.value = it
            })
        }
    }

    private fun sendGiftMessage(giftDto: SendGiftResult) {
        // This check runs only after the server has already accepted the gift. Sending to oneself
        // therefore skips just the chat message, not the gift.
        if (targetId == SessionUtils.userId) {
            ToastUtils.show("不能给自己发消息")
            return
        }
        // The target's presentCoins and tipsInfo are updated in place on the shared chatExtra, so
        // they also stay on it for later sends. Nothing happens here if chatExtra or its
        // targetUserObj is null.
        chatExtra?.apply {
            this.targetUserObj?.presentCoins = giftDto.presentCoins
        }
        chatExtra?.apply {
            this.targetUserObj?.tipsInfo = giftDto.tipsInfo
        }
        // The message is marked as sent by the current user and as SENDING before it is passed on
        // to be sent.
        RongCloudManager.obtainCustomMessage(targetId.toString(), null,
                Conversation.ConversationType.PRIVATE, "Gift", giftDto, chatExtra).apply {
            senderUserId = SessionUtils.userId.toString()
            sentStatus = Message.SentStatus.SENDING
            // The open chat shows the sent gift as it shows a received one.
            RongCloudManager.sendCustomMessage(this) { _, sent -> MessageProcessor.dispatch(sent) }
        }
    }
}
