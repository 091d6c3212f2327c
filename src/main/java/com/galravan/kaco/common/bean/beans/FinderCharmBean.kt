package com.galravan.kaco.common.bean.beans

/**
 * 寻宝魅力榜
 */
data class FinderCharmBean(
    var userId: Long = 0,
    var nickname: String = "-",
    var headPic: String = "",
    var country: String = "",
    var charmLevel: Int = 0,
    var score: String = "",
    var ranking: String = ""
)
