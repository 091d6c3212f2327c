/*
 * Data class pairing an Int count with a TagTypeTag list, defaulting to 0 and empty.
 */
package com.galravan.kaco.common.bean.beans

data class MyTagListData(
    var markTagNum: Int = 0,
    var typeTagList: List<TagTypeTag> = emptyList()
)
