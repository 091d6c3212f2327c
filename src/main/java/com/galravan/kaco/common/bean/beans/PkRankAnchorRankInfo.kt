/*
 * Holds one anchor's PK rank entry (profile, live state, score and stage), defaulting to empty,
 * false or zero.
 */
package com.galravan.kaco.common.bean.beans

data class PkRankAnchorRankInfo(
    var headPic: String = "",
    var isLiving: Boolean = false,
    var nickname: String = "",
    var programId: Long = 0L,
    var score: Long = 0,
    var stageIcon: String = "",
    var stageLevel: Int = 0,
    var stageName: String = "",
    var userId: Long = 0
)
