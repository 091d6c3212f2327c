/*
 * Groups FilterTag entries under one tag type; isFold defaults to true, so new groups are folded.
 */
package com.galravan.kaco.common.bean.beans

data class FilterGroupTag(
    var tagList: List<FilterTag> = mutableListOf(),
    var tagType: String = "", /*	标签类型	*/
    var tagTypeText: String = "", /*	标签类型文字	*/
    var isFold: Boolean = true /*	是否折叠此分类*/
)
