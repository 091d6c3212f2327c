package com.galravan.kaco.common.bean.beans

/**
 * 寻宝魅力榜
 */
data class FinderCharmRankBean(
    var rankList: List<FinderCharmBean> = arrayListOf(),
    var myRankInfo: FinderCharmBean = FinderCharmBean())
