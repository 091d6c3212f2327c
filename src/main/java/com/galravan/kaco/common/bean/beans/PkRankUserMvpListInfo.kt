/*
 * Holds one user's MVP summary (identity, MVP total, badge counters and the individual MVP
 * entries), with every field defaulting to zero, empty or an empty list.
 */
package com.galravan.kaco.common.bean.beans

data class PkRankUserMvpListInfo(
    var userId: Long = 0, var nickname: String = "", var nextBadgeMvpCnt: Int = 0, var badgeNeedCnt: Int = 0,
    var headPic: String = "", var mvpCnt: Int = 0, var mvpList: ArrayList<PkRankUserMvpInfo> = arrayListOf(),
    var remark: String = ""
)
