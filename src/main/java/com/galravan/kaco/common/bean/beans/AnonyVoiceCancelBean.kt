package com.galravan.kaco.common.bean.beans

///匿名语音取消电话入参
class AnonyVoiceCancelBean(
    var inviteUserId: Long = 0 //邀请人 user_id
)
