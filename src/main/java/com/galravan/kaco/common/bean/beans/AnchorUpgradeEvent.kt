package com.galravan.kaco.common.bean.beans

/**
 * 主播升级触发的IM事件
 *
 */
data class AnchorUpgradeEvent(
    var newAnchorLevel: Int,
    var oldAnchorLevel: Int, var newAnchorLevelPic: Int, var programId: Long
)
