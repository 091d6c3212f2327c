/*
 * Ranking periods: day, week or month.
 */
package com.galravan.kaco.common.constant

object FinderRankType {
    const val Day = "Day"
    const val Week = "Week"
    const val Month = "Month"
}
