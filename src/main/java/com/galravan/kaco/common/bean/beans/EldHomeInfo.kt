/*
 * Two flags and a count; only videoMatch is nullable, defaulting null.
 */
package com.galravan.kaco.common.bean.beans

data class EldHomeInfo(
    var videoMatch: Boolean? = null,
    var redPacketCount: Int = 0,
    var showSignPopup: Boolean = false
)
