/*
 * Tab identifiers for circle groups: the recommended tab and the follow tab.
 */
package com.galravan.kaco.common.constant

object CircleGroupTabType {
    const val Recom = "Recom"
    const val Follow = "Follow"
}
