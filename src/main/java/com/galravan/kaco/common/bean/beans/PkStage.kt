/*
 * Holds a program's continueWinCnt, icon, id and stagePkLevel, each defaulting to zero or empty.
 */
package com.galravan.kaco.common.bean.beans

data class PkStage(
    var continueWinCnt: Int = 0, var icon: String = "", var programId: Long = 0,
    var stagePkLevel: Int = 0
)
