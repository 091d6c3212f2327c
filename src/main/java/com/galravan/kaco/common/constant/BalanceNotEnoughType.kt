/*
 * Kinds of insufficient-balance case, each value equal to its name.
 */
package com.galravan.kaco.common.constant

/**
 * 余额不足类型
 */
object BalanceNotEnoughType {
    const val Voice = "Voice"
    const val Small = "Small"
    const val Normal = "Normal"
}
