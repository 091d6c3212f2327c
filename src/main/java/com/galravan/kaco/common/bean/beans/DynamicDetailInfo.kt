/*
 * Holds a nullable post, its comments and hasMore, all initially empty.
 */
package com.galravan.kaco.common.bean.beans

class DynamicDetailInfo {
    var hasMore = false
    var post: DynamicItemBean? = null
    var comments: List<DynamicComment> = ArrayList()

}
