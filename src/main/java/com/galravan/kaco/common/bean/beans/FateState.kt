/*
 * Serializable data class pairing a date string with total and reply counts, which default to
 * empty and zero.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class FateState(
    var dateStr: String = "",
    var totalNum: Long = 0,
    var replyNum: Long = 0
) : Serializable
