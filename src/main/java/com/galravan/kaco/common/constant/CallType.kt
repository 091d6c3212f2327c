/*
 * The voice and video call types, as capitalised strings.
 */
package com.galravan.kaco.common.constant

object CallType {
    const val VOICE_PHONE = "Voice"
    const val VIDEO_PHONE = "Video"
}
