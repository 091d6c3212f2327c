/*
 * String states of a withdrawal: Processing, Success or Failure.
 */
package com.galravan.kaco.common.constant

/**
 * 提现状态 .
 */
object WithdrawStatus {
    const val Processing = "Processing"
    const val Success = "Success"
    const val Failure = "Failure"
}
