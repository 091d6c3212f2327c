package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * 通话中的余额提醒: enough 余额是否还够，duration 余额还能通话的秒数(页面倒数时写回剩余秒数)，
 * freeUser 是否在用免费时长(体验卡)。
 */
data class NetCallBalanceRemindBean(
    var enough: Boolean = true,
    var duration: Long = 0L,
    var freeUser: Boolean = false
) : Serializable
