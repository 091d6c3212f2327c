package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * 直播间信息
 */
data class ProgramInfoInConversation(
    /**
     * 明星图片
     */
    var coverPic: String = "",
    /**
     * 直播状态，Y为直播，N为未开播
     */
    var living: String = "",
    /**
     * 直播间id
     */
    var programId: Long = 0,
    /**
     * 查看更多跳转路由
     */
    var viewMore: String = ""
) : Serializable
