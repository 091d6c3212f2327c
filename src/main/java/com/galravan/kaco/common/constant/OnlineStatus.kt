/*
 * Four presence codes; values equal their names and are case-sensitive strings.
 */
package com.galravan.kaco.common.constant

/**
 * 在线状态
 */
object OnlineStatus {
    const val Online = "Online"
    const val Offline = "Offline"
    const val Busy = "Busy"
    const val Live = "Live"
}
