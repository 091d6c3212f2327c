package com.galravan.kaco.common.bean.beans

/**
 * 寻宝财富榜
 */
data class FinderWealthBean(
    var userId: Long = 0,
    var nickname: String = "-",
    var headPic: String = "",
    var country: String = "",
    var userLevel: Int = 0,
    var score: String = "",
    var ranking: String = ""
)
