package com.galravan.kaco.message.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.galravan.kaco.common.bean.beans.ConversationBasicBean
import com.galravan.kaco.common.bean.beans.RoomUserChatExtra
import com.galravan.kaco.common.bean.beans.SendMsgBean
import com.galravan.kaco.common.bean.beans.UserInfoChangeResult
import com.galravan.kaco.common.bean.forms.SendMsgForm
import com.galravan.kaco.common.bean.message.CustomMessage
import com.galravan.kaco.common.database.HuanQueDatabase
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.manager.RongCloudManager
import com.galravan.kaco.common.suger.convertRtData
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.BalanceUtils
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.JsonUtil

import io.rong.imlib.model.Message

import kotlinx.coroutines.launch

class PrivateConversationViewModel: ViewModel() {
    private val sendingLiveData by lazy { MutableLiveData<Boolean>() }
    val messageLiveData by lazy { MutableLiveData<Message>() }
    val receivedCashLiveData = MutableLiveData<Int>()
    /**
     * -1 means no server reply has set a value yet.
     */
    private var presentCoins = -1 // 礼物币
    private fun sendDice(chatBuddyId: Long, content: String ,message:Message){
      viewModelScope.launch {
      request(
          {
              val sendMsgForm = SendMsgForm(chatBuddyId, content, selfId)
              // 发送骰子
              val sendMessageResp: SendMsgBean =
                  socialService.sendDice(sendMsgForm).dataConvert()
              // The sending flag is cleared as soon as the server replies, before the local
              // message is edited or sent.
              setSending(false)
              BalanceUtils.saveBalance(sendMessageResp.beans)

              //送出的礼物币
              setPresentCoins(sendMessageResp.presentCoins)
              //收到的礼物币提现
              receivedCashLiveData.value = sendMessageResp.receivedCash
              // The received cash is pushed to the LiveData observers and also passed to
              // updateReceivedCash.
              updateReceivedCash(sendMessageResp.receivedCash)

              //修改聊天内容的消费彩豆数
              try {
                  // Any parse or serialize failure is caught, so the message is still sent with
                  // its extra unchanged.
                  val extra = JsonUtil.deserializeAsObject(
                      (message.content as? CustomMessage)?.extra ?: "",
                      RoomUserChatExtra::class.java
                  )
                  // If targetUserObj is null, fee and presentCoins are skipped without error.
                  extra.targetUserObj?.fee = sendMessageResp.consumeBeans
                  extra.targetUserObj?.presentCoins=sendMessageResp.presentCoins
                  (message.content as? CustomMessage)?.extra =
                      JsonUtil.serializeAsString(extra)
                  //修改内容收到的礼物提现显示
                  val receivedCash = sendMessageResp.receivedCash
                  // The received cash also goes into the message's own extra, not only into the
                  // CustomMessage extra.
                  message.extra = JsonUtil.serializeAsString(GlobalUtils.addExtra(message.extra, "receivedCash", receivedCash))

              } catch (e: Exception) {
                  e.printStackTrace()
              }

              RongCloudManager.sendCustomMessage(
                  message,
                  false
              ) { success, result ->
                  when {
                      // If the cloud send fails, the message is handed to sendMessage with the id
                      // the cloud assigned, so the retry refers to the same stored message.
                      !success -> {
                          message.messageId = result.messageId
                          sendMessage(message, "RONG_CLOUD")
                      }
                      else -> {
                          //消息显示状态
                          message.sentStatus = result.sentStatus
                          messageLiveData.value = message
                      }
                  }
              }
          },{
              // When the server call fails, the message is still sent through the "WEB" path, and
              // the sending flag is cleared afterwards.
              handleError(it)
              sendMessage(message,"WEB")
              setSending(false)
          }
      )
      }
    }
    fun setPresentCoins(presentCoins: Int) {
        this.presentCoins = presentCoins
    }
    /**
     * Same steps as sendDice; only the server endpoint differs.
     */
    private fun sendFinger(chatBuddyId:Long, content:String, message:Message){
        viewModelScope.launch {
        request(
            {
                val sendMsgForm = SendMsgForm(chatBuddyId, content, selfId)

                // 发送
                val sendMessageResp: SendMsgBean =
                    socialService.sendFinger( sendMsgForm).dataConvert()
                setSending(false)

                BalanceUtils.saveBalance(sendMessageResp.beans)
                //送出的礼物币
                setPresentCoins(sendMessageResp.presentCoins)
                //收到的礼物币提现
                receivedCashLiveData.value = sendMessageResp.receivedCash
                updateReceivedCash(sendMessageResp.receivedCash)

                //修改聊天内容的消费彩豆数
                try {
                    val extra = JsonUtil.deserializeAsObject(
                        (message.content as? CustomMessage)?.extra ?: "",
                        RoomUserChatExtra::class.java
                    )
                    extra.targetUserObj?.fee = sendMessageResp.consumeBeans
                    extra.targetUserObj?.presentCoins=sendMessageResp.presentCoins
                    (message.content as? CustomMessage)?.extra =
                        JsonUtil.serializeAsString(extra)
                    //修改内容收到的礼物提现显示
                    val receivedCash = sendMessageResp.receivedCash
                    message.extra = JsonUtil.serializeAsString(GlobalUtils.addExtra(message.extra, "receivedCash", receivedCash))

                } catch (e: Exception) {
                    e.printStackTrace()
                }

                RongCloudManager.sendCustomMessage(
                    message,
                    false
                ) { success, result ->
                    when {
                        !success -> {
                            message.messageId = result.messageId
                            sendMessage(message, "RONG_CLOUD")
                        }
                        else -> {
                            //消息显示状态
                            message.sentStatus = result.sentStatus
                            messageLiveData.value = message
                        }
                    }
                }
            },{
                handleError(it)
                sendMessage(message,"WEB")
                setSending(false)
            }
        )
        }


    }


    fun setSending(sendingValue:Boolean){
        sendingLiveData.value=sendingValue
    }

    /**
     * Saves the friend user of the given conversation and notifies observers that this user's info
     * changed.
     */
    class UpdateFriendUserBlock(private val chatUserId: ConversationBasicBean){
        suspend fun run( ){
            val conversation = chatUserId.friendUser
            // meetStatus is cleared before the friend user is written back to the database.
            conversation.meetStatus = ""
            HuanQueDatabase.instance.chatUserDao().querySingleUser(conversation.userId)

            HuanQueDatabase.instance.chatUserDao().insert(conversation)

            val evtData = UserInfoChangeResult(conversation.userId)
            // postValue is used because run is a suspend function and may not be on the main
            // thread; setting value off the main thread would throw.
            KacoViewModelManager.kacoViewModel.userInfoStatusChange.postValue(evtData.convertRtData())
        }
    }
}
