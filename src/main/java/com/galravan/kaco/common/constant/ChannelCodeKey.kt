/*
 * Three lower-case string keys for channel codes.
 */
package com.galravan.kaco.common.constant

object ChannelCodeKey {
    const val MUID = "muid"
    const val PID = "pid"
    const val UID = "uid"
}
