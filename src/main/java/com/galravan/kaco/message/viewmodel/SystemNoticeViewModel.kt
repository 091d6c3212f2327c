package com.galravan.kaco.message.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galravan.kaco.common.R
import com.galravan.kaco.common.basic.NetState
import com.galravan.kaco.common.basic.NetStateType
import com.galravan.kaco.common.basic.RootListData
import com.galravan.kaco.common.bean.events.SystemMessageRefreshBean
import com.galravan.kaco.common.bean.forms.TranslateNoticeForm
import com.galravan.kaco.common.commonviewmodel.BaseViewModel
import com.galravan.kaco.common.manager.RongCloudManager
import com.galravan.kaco.common.net.Requests
import com.galravan.kaco.common.net.services.SocialService
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.JsonUtil
import com.galravan.kaco.common.utils.ToastUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SystemNoticeViewModel : BaseViewModel() {

    val messageListLiveData: MutableLiveData<RootListData<Message>> by lazy {
        MutableLiveData<RootListData<Message>>()
    }

    /**
     * Used as the target id of the private conversation that holds system notices.
     */
    val senderId = "systemNoticeSender"

    private val socialServiceLazy = lazy { Requests.create(SocialService::class.java) }
    private val socialService: SocialService by socialServiceLazy

    private val messageLiveData: MutableLiveData<Message> by lazy {
        MutableLiveData<Message>()
    }


    /**
     * Clears unread status only when the conversation has unread messages, so an already-read one
     * posts no refresh event. Errors from either call are ignored.
     */
    fun markPrivateRead(targetId: String) {
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId,
                object : RongIMClient.ResultCallback<Conversation>() {
                    override fun onSuccess(conversation: Conversation?) {
                        conversation?.let {
                            if (it.unreadMessageCount > 0) {
                                RongIMClient.getInstance().clearMessagesUnreadStatus(
                                        Conversation.ConversationType.PRIVATE,
                                        targetId,
                                        object : RongIMClient.ResultCallback<Boolean>() {
                                            override fun onSuccess(cleared: Boolean?) {
                                                if (cleared == true) {
                                                    // Listeners refresh this target only after the clear
                                                    // really succeeded.
                                                    EventBus.getDefault().post(SystemMessageRefreshBean(targetId))
                                                }
                                            }

                                            override fun onError(errorCode: RongIMClient.ErrorCode?) {

                                            }

                                        })
                            }
                        }
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode?) {

                    }

                })
    }

    /**
     * -1 loads the newest page; any other id loads messages older than it, 20 per page.
     */
    fun loadHistory(oldestMessageId: Int = -1) {
        loadState.postValue(NetState(NetStateType.LOADING))
        RongIMClient.getInstance().getHistoryMessages(
                Conversation.ConversationType.PRIVATE, senderId, oldestMessageId, 20,
                object : RongIMClient.ResultCallback<List<Message>>() {
                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                        loadState.postValue(NetState(NetStateType.NETWORK_ERROR))
                        ToastUtils.show(R.string.network_un_enable)
                    }

                    override fun onSuccess(messages: List<Message>) {
                        messageListLiveData.value = RootListData<Message>().apply {
                            // The first page is flagged as pull so the observer replaces the list
                            // instead of appending.
                            if (oldestMessageId == -1) {
                                pull = true
                            }
                            // A full page is taken to mean more may exist, so a last page of
                            // exactly 20 costs one extra, empty request.
                            if (messages.size >= 20) {
                                hasMore = true
                            }
                            list = messages.toMutableList()
                        }
                        loadState.postValue(NetState(NetStateType.SUCCESS))
                    }
                }
        )
    }

    val noticeLiveData: MutableLiveData<TranslateNoticeForm> by lazy {
        MutableLiveData<TranslateNoticeForm>()
    }

    fun translate(form: TranslateNoticeForm) {
        viewModelScope.launch {
            request({
                val result: TranslateNoticeForm = socialService.translateNotice(form).dataConvert()
                // Carries the source message back so observers know which item was translated.
                result.msg = form.msg
                /*msg内容翻译 */
                val extra = GlobalUtils.addExtra(form.msg.extra, "Translate_Notice_Title", result.title)
                extra["Translate_Notice_Content"] = result.body
                // The same string is saved and set on the in-memory message, so the shown item
                // matches storage without a reload.
                val extraString = JsonUtil.serializeAsString(extra)
                RongCloudManager.updateMessageExtra(form.msg.messageId, extraString)
                form.msg.extra = extraString
                noticeLiveData.value = result
            }, {

            })
        }

    }


}
