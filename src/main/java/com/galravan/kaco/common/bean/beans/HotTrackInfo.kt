/*
 * Wraps one text field, which defaults to an empty string.
 */
package com.galravan.kaco.common.bean.beans

data class HotTrackInfo(
    var hotPositionChangeText: String = ""
)
