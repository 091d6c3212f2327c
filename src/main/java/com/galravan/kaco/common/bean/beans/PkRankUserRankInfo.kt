/*
 * Combines a season name and time with an optional user rank and rank page, plus an isPull flag
 * defaulting to true.
 */
package com.galravan.kaco.common.bean.beans

data class PkRankUserRankInfo(var seasonName: String = "", var seasonTime: String = "",
                              var rankInfo: PkRankUserInfo? = null, var rankPage: PkRankUserListInfo? = null, var isPull: Boolean = true)
