/*
 * Tab identifiers for the contact lists, as capitalised strings.
 */
package com.galravan.kaco.common.constant

object ContactsTabType {
    const val Follow = "Follow"
    const val Fan = "Fan"
    const val Visit = "Visit"
    const val Friend = "Friend"
    const val Intimate = "Intimate"
}
