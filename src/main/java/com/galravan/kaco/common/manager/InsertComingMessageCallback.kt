/*
 * Handles the result of inserting a message. On success it posts an EventMessageBean with the
 * message's target id and a stranger flag, so the latest chat session screen can refresh. A null
 * result or an error is ignored.
 */
package com.galravan.kaco.common.manager

import com.galravan.kaco.common.bean.events.EventMessageBean
import com.galravan.kaco.common.utils.GlobalUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import org.greenrobot.eventbus.EventBus

class InsertComingMessageCallback : RongIMClient.ResultCallback<Message>() {
    override fun onSuccess(message: Message?) {
        if (message == null) {
            return
        }
        //通知最新聊天会话界面
        val stranger = GlobalUtils.getStrangerBoolean(RongCloudManager.currentUserObj?.targetUserObj?.stranger ?: "")
        EventBus.getDefault().post(EventMessageBean(message.targetId, stranger))
    }

    override fun onError(code: RongIMClient.ErrorCode?) {}
}
