/*
 * String values for the three update levels: Force, Recommend and None.
 */
package com.galravan.kaco.common.constant

/**
 * 更新类型 .
 */
object UpdateType {
    const val Force = "Force"
    const val Recommend = "Recommend"
    const val None = "None"
}
