/*
 * Withdrawal channel values; the constant names differ from their strings Alipay and Weixin.
 */
package com.galravan.kaco.common.constant

/**
 * 提现方式 .
 */
object WithdrawType {
    const val AliWithdraw = "Alipay"
    const val WXWithdraw = "Weixin"
}
