/*
 * The kinds of level that can go up: user, intimacy and charm.
 */
package com.galravan.kaco.common.constant

object LevelUpType {
    const val User = "User"
    const val Intimate = "Intimate"
    const val Charm = "Charm"
}
