package com.galravan.kaco.common.constant

/**
 * desc : 全部 谁访问过我 更多订单
 */
object MineToolType {
    /**
     * Each value matches its constant name exactly, so searching for either finds the same
     * spelling.
     */
    const val VisitHistory = "VisitHistory"     //访客看
    const val Office = "Office"                  //更多订单

    const val ToMaster = "ToMaster"                  //主态框架
    const val ToAnchor = "ToAnchor"                  //主播
    const val InviteFriend = "InviteFriend"                  //邀请好友
    const val RoomSpecial = "RoomSpecial"                  //房间特效
    const val ChatBubble = "ChatBubble"                  //气泡
}
