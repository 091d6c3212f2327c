/*
 * Two integer withdrawal result codes, 1004 and 1005, each marking an unmet precondition.
 */
package com.galravan.kaco.common.constant

/**
 * 提现返回码 .
 */
object WithdrawErrorCode {
    const val NO_BIND_PHONE = 1004 //未绑定云信号不允许提现
    const val NO_VERIFIED = 1005//未实名制不允许提现
}
