/*
 * States of a friend relation, as capitalised strings.
 */
package com.galravan.kaco.common.constant

object FriendStatus {
    const val Wait = "Wait"
    const val Normal = "Normal"
    const val Shield = "Shield"
    const val Black = "Black"
    const val None = "None"
}
