/*
 * String tags for where a call starts from; MATCH and FastMatch are separate values.
 */
package com.galravan.kaco.common.constant

object CallSourceType {
    const val MATCH = "Match"
    const val FastMatch = "FastMatch"
    const val HOME = "Home"
    const val CallLog = "CallLog"
    const val CHAT = "Chat"
    const val INVITE = "Invite"
}
