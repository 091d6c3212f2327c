/*
 * Holds one page of ranked PK users, and hasMore flags whether a next page exists.
 */
package com.galravan.kaco.common.bean.beans

data class PkRankUserListInfo(
    var hasMore: Boolean = false,  //true-有下一页，false-没有
    var list: ArrayList<PkRankUserInfo> = arrayListOf(),
)
