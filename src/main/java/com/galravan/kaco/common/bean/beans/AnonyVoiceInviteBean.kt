package com.galravan.kaco.common.bean.beans

import java.io.Serializable

///匿名语音拨打电话入参
class AnonyVoiceInviteBean(
    var inviteUserId: Long = 0, //被邀请人user_id
    var inviteTime: Long = 0, //邀请时间
    var pushContent: String = "",
    var pushTitle: String = ""
) : Serializable
