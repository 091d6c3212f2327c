/*
 * Emoji categories; each value is the same as its constant's name.
 */
package com.galravan.kaco.common.constant

object EmojiType {
    const val NORMAL = "NORMAL"
    const val PREROGATIVE = "PREROGATIVE"
    const val ANIMATION = "ANIMATION"
}
