/*
 * Count of matching users and whether live tips should show.
 */
package com.galravan.kaco.common.bean.beans

data class MatchStatBean(
    var matchingUserNum: Int = 0,
    var showLiveTips: Boolean = false
)
