/*
 * Kinds of call record; the values are the same strings as CallType's "Video" and "Voice".
 */
package com.galravan.kaco.common.constant

object CallRecordType {
    const val Video = "Video"
    const val Voice = "Voice"
}
