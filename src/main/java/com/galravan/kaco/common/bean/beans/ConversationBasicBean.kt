package com.galravan.kaco.common.bean.beans

import com.galravan.kaco.common.bean.ChatUser
import com.galravan.kaco.common.bean.TplBean

/**
 * 聊天页面基础信息Bean
 */
class ConversationBasicBean(
        var beans: Long = 0,
        var voiceFee: Int = 0,
        var videoFee: Int = 0,
        var myVoiceFee:Int = 0,
        var myVideoFee:Int = 0,
        var bagChange : Boolean = false,
        var user : ChatUser = ChatUser(),
        var friendUser : ChatUser = ChatUser(),
        var translateStatus : String = "",
        var tipsInfo : TplBean? = null
)
