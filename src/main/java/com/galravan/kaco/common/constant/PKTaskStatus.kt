/*
 * Progress states for earning a PK prop, each value equal to its name.
 */
package com.galravan.kaco.common.constant

/**
 * Pk道具获取状态类型
 */
object PKTaskStatus {
    const val Doing = "Doing"
    const val Finished = "Finished"
    const val Fail = "Fail"
}
