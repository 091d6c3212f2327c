/*
 * Follow states; Mutual is added to the "True" and "False" strings.
 */
package com.galravan.kaco.common.constant

object FollowStatus {
    const val True = "True"
    const val False = "False"
    const val Mutual = "Mutual"
}
