/*
 * Describes a voice clip with its length, review status, URL, like data and remark.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class VoiceBean(
    var length: Int = 0,
    var voiceStatus: String = "",
    var voiceUrl: String = "",
    var like: String = "",
    var likeCount: Int = 0,
    var remark: String = ""
) : Serializable {
    /**
     * Expected values of voiceStatus; because the field is a plain String, other values are not
     * rejected.
     */
    companion object {
        const val Wait = "Wait"
        const val Reject = "Reject"
        const val Pass = "Pass"
    }
}
