/*
 * Red packet messages plus a quick-voice flag; defaults are an empty list and false.
 */
package com.galravan.kaco.common.bean.beans

data class RedPacketListInfo(
    // 结果信息
    var redPacketList: List<RedPacketMsg> = ArrayList(),
    var canQuickVoice: Boolean = false, //是否可以闪聊
)
