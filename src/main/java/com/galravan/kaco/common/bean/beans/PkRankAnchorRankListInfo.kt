/*
 * Groups a season name with its anchor rank entries, both empty by default.
 */
package com.galravan.kaco.common.bean.beans

data class PkRankAnchorRankListInfo(
    var seasonName: String = "",
    var rankList: ArrayList<PkRankAnchorRankInfo> = ArrayList()
)
