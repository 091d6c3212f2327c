/*
 * Holds a message tag string and a fixed prefix string, both compile-time constants.
 */
package com.galravan.kaco.common.constant

/**
 * desc: 消息Tag对象
 */
object MsgTag {
    const val TAG = "lmlive"
    const val PREFIX = "adbQy!0ClKMyWho"
}
