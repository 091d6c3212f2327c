package com.galravan.kaco.common.bean.beans

/**
 * 红包id和红包剩余时间
 */
class RedPacketData {
    /**
     * -1 stands for "not set"; both fields stay -1 until assigned.
     */
    var redPacketId = -1// 红包ID
    var redPacketCountdown = -1// 倒计时剩余时间
}
