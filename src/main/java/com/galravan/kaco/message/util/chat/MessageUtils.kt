package com.galravan.kaco.message.util.chat

import com.galravan.kaco.common.utils.SessionUtils
import io.rong.imlib.model.Message

/**
 * 聊天消息的判断
 */
object MessageUtils {
    /**
     * A message the current user sent: sent from this device, or stored with the user as sender.
     */
    fun isOwnMessage(message: Message): Boolean =
        message.messageDirection == Message.MessageDirection.SEND ||
                message.senderUserId == SessionUtils.userId.toString()
}
