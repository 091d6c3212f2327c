/*
 * Holds one page of dynamic posts and groups, with paging and refresh flags.
 */
package com.galravan.kaco.common.bean.beans

class HomeDynamicListInfo{
    var hasMore :Boolean = false
    var isPull :Boolean = false
    var recom = false

    var postList: List<DynamicItemBean> = mutableListOf()

    var groupList: List<DynamicGroup> = mutableListOf()
}
