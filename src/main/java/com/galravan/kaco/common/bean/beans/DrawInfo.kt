package com.galravan.kaco.common.bean.beans

/**
 * Every field has a default, so a no-argument constructor exists.
 */
data class DrawInfo(
    var draw: String = "", //打赏内容
    var drawStatus: String = "", //打赏状态
    var drawingNum: Int = 0, //打赏中人数
    var logId: Long = 0, //打赏id
    var ttl: Long = 0 //倒计时时间
)
