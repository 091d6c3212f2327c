/*
 * Kinds of entry on the home money-making screen, as capitalised strings.
 */
package com.galravan.kaco.common.constant

object HomeMakeMoneyType {
    const val Task = "Task"
    const val Invite = "Invite"
    const val Game = "Game"
}
