/*
 * Data class of a gift type's code, name, version and LiveGiftDto list.
 */
package com.galravan.kaco.common.bean.beans

data class GroupInfo (
        var giftList: List<LiveGiftDto> = arrayListOf(),
        var typeCode: String = "",
        var typeName: String = "",
        var version: Int = 0
)
