/*
 * Serializable holder pairing a riddle index and text with a bubble message.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class BubbleResult(
    var riddleIndex: Int = 0,
    var riddleInfo: String = "",
    var bubbleMsg: String = ""
) : Serializable
