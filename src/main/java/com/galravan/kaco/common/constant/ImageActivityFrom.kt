/*
 * Lower-case tags for where the image screen was opened from.
 */
package com.galravan.kaco.common.constant

object ImageActivityFrom {
    const val HOME = "home"
    const val CHAT = "chat"
    const val RN = "rn"
}
