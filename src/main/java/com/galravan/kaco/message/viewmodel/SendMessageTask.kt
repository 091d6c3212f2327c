/*
 * Sends one private chat message in two stages: a server call through
 * viewModel.socialService.sendMsg, then delivery through RongCloudManager. The server reply is
 * applied first, updating the saved balance, the view model's coin and cash state and the target
 * user's fee fields, so those fields are already set on targetUser when the cloud send runs. An
 * empty text takes the plain-send path, while non-empty text goes out as a custom message of type
 * Expression_Privilege. Failures end in markSendFailed on the local message, tagged WEB for the
 * server stage or RONG_CLOUD for delivery.
 */
package com.galravan.kaco.message.viewmodel

import com.galravan.kaco.common.bean.beans.SendMsgBean
import com.galravan.kaco.common.bean.beans.TargetUserObj
import com.galravan.kaco.common.bean.forms.SendMsgForm
import com.galravan.kaco.common.constant.ValidateResult
import com.galravan.kaco.common.manager.RongCloudManager
import com.galravan.kaco.common.suger.dataConvert
import com.galravan.kaco.common.suger.request
import com.galravan.kaco.common.utils.BalanceUtils
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.JsonUtil
import com.galravan.kaco.common.utils.SessionUtils
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message

internal class SendMessageTask(private val viewModel: PrivateConversationViewModel,
                      private val targetId: Long, private val targetName: String, private val message: Message?, private val text: String, private val targetUser: TargetUserObj) {
    suspend fun run() {
        viewModel.request({
            // If this call fails, the second lambda given to request handles it and marks the
            // message failed with WEB.
            val resp = viewModel.socialService.sendMsg(SendMsgForm(targetId, targetName, viewModel.selfId)).dataConvert<SendMsgBean>(1001)
            viewModel.setLoading(false)
            BalanceUtils.saveBalance(resp.beans)
            viewModel.presentCoins = resp.presentCoins
            viewModel.receivedCashLiveData.value = resp.receivedCash
            viewModel.applyReceivedCash(resp.receivedCash)
            // Writes receivedCash into the message's extra JSON so the amount stays with the
            // message; skipped when there is no local message.
            if (message != null) {message.extra = JsonUtil.serializeAsString(GlobalUtils.addExtra(message.extra, "receivedCash", resp.receivedCash)) }

            val newChatTipsInfo = resp.tipsInfo
            // An empty text means a plain send; any text goes to the custom-message branch below.
            if (text.isEmpty()) {
                // PASS sends through the cloud, ONLY just inserts the message locally, and any
                // other result code leaves the message untouched.
                if (resp.resultCode == ValidateResult.PASS) {
                    // The message is shown as sent before the cloud call returns; a later failure
                    // switches it through markSendFailed.
                    message?.sentStatus = Message.SentStatus.SENT
                    viewModel.messageLiveData.value = message
                    targetUser.fee = resp.consumeBeans
                    targetUser.presentCoins = resp.presentCoins
                    targetUser.useChatTicket = resp.useChatTicket
                    targetUser.expiredText = resp.expiredText
                    targetUser.tipsInfo = newChatTipsInfo
                    RongCloudManager.send(targetName, targetId.toString(), targetUser) { success, msg ->
                        message?.messageId = msg.messageId
                        // On failure the local message keeps the cloud's messageId, assigned just
                        // above, so markSendFailed can refer to it.
                        if (!success) {
                            if (message != null) {
                                viewModel.markSendFailed(message, "RONG_CLOUD")
                            }
                        } else {
                            viewModel.messageLiveData.value = msg
                            if (newChatTipsInfo != null) {
                                // The tip is shown only when the server reply carried tipsInfo.
                                viewModel.tipVisibleLiveData.value = true
                            }
                            // A styled tip is sent only when tipsBean exists and its touchList is
                            // empty.
                            if (viewModel.tipsBean != null && viewModel.tipsBean?.touchList?.isEmpty() == true) {
                                viewModel.tipsBean?.let { viewModel.sendStyledTip(it, msg) }
                            }
                        }
                    }

                } else if (resp.resultCode == ValidateResult.ONLY) {
                    // Without a local message there is nothing to insert, so the whole request
                    // block returns early.
                    val systemMessage = message?.content ?: return@request
                    RongCloudManager.insertComingMessage(targetId.toString(), SessionUtils.getUserId().toString(), systemMessage)
                    message.sentStatus = Message.SentStatus.SENT
                    viewModel.messageLiveData.value = message
                }

            } else {
                // Unlike the empty-text path, tipsInfo is not copied here and the result code is
                // not checked before sending.
                targetUser.fee = resp.consumeBeans
                targetUser.presentCoins = resp.presentCoins
                targetUser.useChatTicket = resp.useChatTicket
                targetUser.expiredText = resp.expiredText

                RongCloudManager.sendCustomMessage(targetId.toString(), targetUser,
                    Conversation.ConversationType.PRIVATE, "Expression_Privilege", targetName) { success, msg ->
                    if (!success) {
                        if (message != null) { message.messageId = msg.messageId }
                        if (message != null) {
                            viewModel.markSendFailed(message, "RONG_CLOUD")
                        }
                    } else {
                        // On success the message takes the cloud's sent status instead of being
                        // forced to SENT.
                        message?.sentStatus = msg.sentStatus
                        viewModel.messageLiveData.value = message
                    }
                }
            }
        }, {
            viewModel.handleSendError(it)
            if (message != null) {
                viewModel.markSendFailed(message, "WEB")
                // Loading is turned off here only when there is a local message to mark as failed.
                viewModel.setLoading(false)
            }
        })
    }
}
