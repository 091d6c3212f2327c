package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.bean.TplBean
import java.io.Serializable

/**
 * The other user of a chat message as the message extra carries it (RoomUserChatExtra.targetUserObj):
 * who the message is for, plus the fee data of this one send (fee, presentCoins, tips). stranger and
 * showMsgFee are "True"/"False" strings. Serializable because H5Fragment takes it as an argument.
 */
data class TargetUserObj(
    var headPic: String = "",
    var nickname: String = "",
    var userId: Long = 0L,
    var sex: String = "",
    var userType: String = "",
    var country: String = "",
    var intimateLevel: Int = 0,
    var meetStatus: String = "",
    var stranger: String = "",
    var strangerToOther: Boolean = false,
    //本条消息消费的金币
    var fee: Long = 0L,
    //对方收到的礼物币
    var presentCoins: String = "",
    //使用的聊天券
    var useChatTicket: String = "",
    //回礼过期文案，null 时用默认文案
    var expiredText: String? = null,
    //本地图片路径
    var localPic: String = "",
    var showMsgFee: String = "",
    var tipsInfo: TplBean? = null
) : Serializable
