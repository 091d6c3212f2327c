package com.galravan.kaco.common.bean

import io.rong.imlib.model.Message
import java.io.Serializable

/**
 * The other user of a private chat or call, as the server sends it and as the local chat-user store
 * keeps it. headPic is the first constructor parameter, so ChatUser(headPic) builds an avatar-only
 * user. Serializable because NetCallBean carries it as an intent extra.
 *
 * showMessage is the stand-in message a conversation row shows when the latest message of the
 * conversation can't be displayed. It is a plain transient field, so it is neither serialized nor
 * stored, and setShowMessage sets it.
 */
data class ChatUser(
    var headPic: String = "",
    var nickname: String = "",
    var userId: Long = 0,
    var sex: String = "",
    var country: String = "",
    var userType: String = "",
    var intimateLevel: Int = 0,
    var meetStatus: String = "",
    var stranger: Boolean = false,
    var strangerToOther: Boolean = false,
    var onlineStatus: String = "",
    var starFollow: Boolean = false,
    var backPic: String = ""
) : Serializable {

    @JvmField
    @Transient
    var showMessage: Message? = null

    fun setShowMessage(message: Message?) {
        showMessage = message
    }
}
