/*
 * Holds one page of a season's PK records, where hasMore tells whether another page follows.
 */
package com.galravan.kaco.common.bean.beans

data class PkRankRecordListInfo(
    var seasonName: String = "",
    var seasonTime: String = "",
    var pkList: ArrayList<PkRankRecordInfo> = arrayListOf(),
    var hasMore: Boolean = false, //true-有下一页，false-没有
    var isPull: Boolean = true,
)
