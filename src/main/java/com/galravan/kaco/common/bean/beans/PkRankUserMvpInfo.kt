/*
 * Pairs an MVP count with the name and time of its season.
 */
package com.galravan.kaco.common.bean.beans

data class PkRankUserMvpInfo(
    var mvpCnt: Int = 0, //mvp次数
    var seasonName: String = "", //赛季名称
    var seasonTime: String = "", //赛季时间
)
