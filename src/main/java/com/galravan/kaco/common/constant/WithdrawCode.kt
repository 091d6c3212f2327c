/*
 * Integer codes for withdrawal amounts, rising from 7 to 12 as the amount grows.
 */
package com.galravan.kaco.common.constant

/**
 * 兑换码 .
 */
object WithdrawCode {
    const val Money1 = 7
    const val Money20 = 8
    const val Money50 = 9
    const val Money100 = 10
    const val Money300 = 11
    const val Money500 = 12
}
