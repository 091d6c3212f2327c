/*
 * Holds a voice title and its content, both defaulting to empty strings.
 */
package com.galravan.kaco.common.bean.beans

data class SignPoint(
    var voiceContent: String = "",
    var voiceTitle: String = ""
)
