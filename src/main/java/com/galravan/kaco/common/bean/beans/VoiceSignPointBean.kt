/*
 * Wraps a list of SignPoint entries, empty by default rather than null.
 */
package com.galravan.kaco.common.bean.beans

data class VoiceSignPointBean(
    var points: List<SignPoint> = listOf()
)
