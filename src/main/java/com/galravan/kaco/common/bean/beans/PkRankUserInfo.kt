package com.galravan.kaco.common.bean.beans

/**
 * One ranked user. The ranking is kept as text, while the score is a Long.
 */
data class PkRankUserInfo(
    var ranking: String = "",
    var royalLevel: Int = 0, //皇室等级
    var userLevel: Int = 0, //用户等级
    var headPic: String = "", //头像
    var nickname: String = "", //昵称
    var score: Long = 0, //PK得分
    var userId: Long = 0, //用户id
)
