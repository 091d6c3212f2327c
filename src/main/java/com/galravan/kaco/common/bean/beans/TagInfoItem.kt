package com.galravan.kaco.common.bean.beans

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * A user tag. amount is how many users gave it and isExists whether it is selected.
 *
 * An item with no id is a section header: TagInfoItem(tagType = group) makes the header of a tag
 * group, and its tagName defaults to that group name, which the header shows.
 */
data class TagInfoItem(
    var id: Long = 0,
    var tagType: String = "",
    var tagName: String = tagType,
    var amount: Int = 0,
    var isExists: Boolean = false
) : SectionEntity {
    override val isHeader: Boolean
        get() = id == 0L
}
