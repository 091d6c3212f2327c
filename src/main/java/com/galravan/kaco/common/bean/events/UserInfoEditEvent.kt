package com.galravan.kaco.common.bean.events

import java.util.ArrayList

/**
 * 编辑完成后的通知
 **/
class UserInfoEditEvent(
    val userId: Long=0,
    val stranger: Boolean? = null,
    val nickname: String? = null,
    val headPic: String? = null,
    val picList: ArrayList<String>? = null
)
