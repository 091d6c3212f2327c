package com.galravan.kaco.common.bean.beans

/**
 * 寻宝财富榜
 */
data class FinderWealthRankBean(
    var rankList: List<FinderWealthBean> = arrayListOf(),
    var myRankInfo: FinderWealthBean = FinderWealthBean()
)
