package com.galravan.kaco.common.bean.forms

/**
 * 直播邀请form表单
 */
class SendRoomForm(
        var friendId: Long,
        var programId: Long,
        var fateId: String? = null
)
