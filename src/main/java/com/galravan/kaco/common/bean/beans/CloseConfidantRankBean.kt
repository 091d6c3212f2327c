/*
 * Serializable ranking data; rankNum is stored on its own rather than taken from rankList's size.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class CloseConfidantRankBean (
    var rankList: MutableList<String> = ArrayList(),
    var rankNum: Int = 0
) : Serializable
