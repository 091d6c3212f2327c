/*
 * Home tab identifiers; the Eld_ values are tabs separate from Nearby and the other tabs.
 */
package com.galravan.kaco.common.constant

object HomeTabType {
    const val Hot = "Hot"
    const val Follow = "Follow"
    const val Dancer = "Dancer"
    const val Favorite = "Favorite"
    const val Nearby = "Nearby"
    const val Eld_Nearby = "Eld_Nearby"
    const val Eld_New_User = "Eld_New_User"
}
