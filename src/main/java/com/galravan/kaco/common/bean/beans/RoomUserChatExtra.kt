package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * The sender's profile that every chat message carries as JSON in its body's extra: the sender
 * (senderId, nickname, headPic ...) and the user the message is for (targetUserObj). userAbcd is
 * the MD5 of the sender id text; tips is a line the receiver adds as a system message; chatBubble
 * is the sender's bubble style.
 */
data class RoomUserChatExtra(
    var userId: Long = 0L,
    var senderId: Long = 0L,
    var headPic: String = "",
    var nickname: String = "",
    var sex: String = "",
    var userType: String = "",
    var country: String = "",
    var userAbcd: String = "",
    var tips: String? = null,
    var chatBubble: ChatBubble? = null,
    var targetUserObj: TargetUserObj? = null
) : Serializable
