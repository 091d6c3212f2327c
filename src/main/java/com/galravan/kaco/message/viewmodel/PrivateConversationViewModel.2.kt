package com.galravan.kaco.message.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.basic.ResponseError
import com.galravan.kaco.common.bean.beans.PropBean
import com.galravan.kaco.common.bean.beans.RoomUserChatExtra
import com.galravan.kaco.common.bean.beans.SingleProgramInConversation
import com.galravan.kaco.common.bean.beans.TranslateBean
import com.galravan.kaco.common.bean.beans.UserExpChangeEvent
import com.galravan.kaco.common.bean.forms.TranslateForm
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.SocialService
import com.galravan.kaco.common.net.services.UserService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.BalanceUtils
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.launch

class PrivateConversationViewModel : ViewModel(){

    val insufficientBalanceLiveData: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    private val reportMsgSuccessLiveData: MutableLiveData<Message> by lazy { MutableLiveData<Message>() }
    private val chatStateLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val targetIdData: MutableLiveData<Long> by lazy { MutableLiveData<Long>() }
    private val expChangeLiveData: MutableLiveData<UserExpChangeEvent> by lazy { MutableLiveData<UserExpChangeEvent>() }
    private val barToastLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    private val roomUserExtraLiveData: MutableLiveData<RoomUserChatExtra> by lazy { MutableLiveData<RoomUserChatExtra>() }
    private val userService: UserService by lazy { Requests.create(UserService::class.java) }
    private val socialService: SocialService by lazy { Requests.create(SocialService::class.java) }
    private val programListLiveData: MutableLiveData<List<SingleProgramInConversation>> by lazy { MutableLiveData<List<SingleProgramInConversation>>() }
    private val giftNumLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    private val selectedProgramLiveData: MutableLiveData<PropBean> by lazy { MutableLiveData<PropBean>() }
    private val selectedGiftNumLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    val translateLiveData: MutableLiveData<TranslateBean> by lazy { MutableLiveData<TranslateBean>() }

    fun msgTranslate(
        type: Int,
        textMsg: TextMessage,
        textMessage: Message
    ) {
        viewModelScope.launch {
            request({
                // Without a target id the request block returns early, so nothing is sent and no
                // translation is posted.
                val targetId = targetIdData.value ?: return@request

                val translateForm = TranslateForm(
                    type,
                    targetId,
                    textMsg.content
                )
                val resp = socialService.chatTranslate(translateForm)
                val bean = resp.dataConvert<TranslateBean>()
                // Attach the original message so the posted result carries the message it
                // translates.
                bean.msg = textMessage
                // Publish before the balance update, so observers get the translation even if
                // later steps throw.
                translateLiveData.value = bean
                //刷新余额
                BalanceUtils.saveBalance(bean.beans)
                //解析弹窗数据，弹窗提示
                bean.tipsInfo?.let { tipsInfo ->
                    showTips(tipsInfo)
                }

            }, {
                // Only a ResponseError with busiCode 1001 raises the insufficient-balance signal;
                // every other failure is dropped here.
                if(it is ResponseError){
                    if(it.busiCode == 1001){
                        // LiveData notifies on every set, so posting 1 again still reaches
                        // observers.
                        insufficientBalanceLiveData.value = 1
                    }
                }
            },{
                // The third lambda clears the loading state that this method passes to request.
                setLoading(false)
            })
        }
    }

    fun unStarFollow(userId: Long) {
        viewModelScope.launch {
            request({
                // The error handler is empty, so a failed unfollow gives the caller no feedback.
                socialService.unStarFollow(userId)
            }, {

            })
        }
    }

}
