/*
 * Invite kinds, covering two call types and two verification requests.
 */
package com.galravan.kaco.common.constant

object InviteType {
    const val VoiceCall = "VoiceCall"
    const val VideoCall = "VideoCall"
    const val RealName = "RealName"
    const val RealHead = "RealHead"
}
