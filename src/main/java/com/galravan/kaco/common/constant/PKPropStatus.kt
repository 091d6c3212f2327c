/*
 * Five usage states for a PK prop; Fail shares its value with PKTaskStatus.Fail.
 */
package com.galravan.kaco.common.constant

/**
 * Pk道具使用状态类型
 */
object PKPropStatus {
    const val UnUse = "UnUse"
    const val Effect = "Effect"
    const val Competing = "Competing"
    const val Used = "Used"
    const val Fail = "Fail"
}
