/*
 * Holds a season champion's profile and live state; programId defaults to null, the rest to empty,
 * false or zero.
 */
package com.galravan.kaco.common.bean.beans

data class PkRankLastChampionInfo(
    var headPic: String = "",
    var icon: String = "",
    var isLiving: Boolean = false,
    var nickname: String = "",
    var programId: Long? = null,
    var seasonName: String = "",
    var userId: Long = 0L    // 冠军用户id
)
