/*
 * One tag with id, name and icon; mark defaults to false.
 */
package com.galravan.kaco.common.bean.beans

data class FilterTag(
    var mark: Boolean = false, /*	用户是否选择过这个标签	*/
    var tagIcon: String = "",
    var tagId: Int = 0,
    var tagName: String = ""
)
