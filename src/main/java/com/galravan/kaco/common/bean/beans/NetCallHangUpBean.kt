package com.galravan.kaco.common.bean.beans

/**
 * The settlement of a finished call (SocialService.netcallHangUp): its length in seconds, the user
 * who paid (billUserId), what that user paid in total and what the other side earned
 * (presentCoins).
 */
data class NetCallHangUpBean(
    var callId: Long = 0L,
    var duration: Long = 0L,
    var billUserId: Long = 0L,
    var totalBeans: Long = 0L,
    var presentCoins: String = ""
)
