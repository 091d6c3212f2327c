/*
 * Bean amounts plus filter use count against a maximum, zeroed by default.
 */
package com.galravan.kaco.common.bean.beans

data class MatchFilterInfo(
    var beans: Long = 0L,
    var filterBeans: Long = 0L,
    var useTimes: Int = 0,
    var maxTimes: Int = 0
)
