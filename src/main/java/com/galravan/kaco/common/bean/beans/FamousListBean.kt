/*
 * A serializable data class grouping a rank string, a list of SingleFamousMonth entries, a
 * LastWeekTop and a URL. Kotlin evaluates each default per construction, so instances never share
 * the list or the LastWeekTop.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class FamousListBean(var inRank: String = "",
                          var monthList: MutableList<SingleFamousMonth> = mutableListOf(),
                          var lastWeekTop: LastWeekTop = LastWeekTop(),
                          var ruleUrl: String = "") : Serializable
