/*
 * Mutable photo entry with logId, pic and selected; as a data class, equality compares all three.
 */
package com.galravan.kaco.common.bean.beans

data class PhotoItem(
        var logId: String = "",
        var pic: String = "",
        var selected: Boolean = false
)
