package com.galravan.kaco.common.bean.beans

/**
 * A group of tags: tagType names the group and list holds its tags.
 */
data class TagInfo(
    var tagType: String = "",
    var list: List<TagInfoItem> = ArrayList()
)
