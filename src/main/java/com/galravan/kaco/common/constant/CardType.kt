/*
 * Card kinds: a user card or a guide card.
 */
package com.galravan.kaco.common.constant

object CardType {
    const val USER = "User"
    const val GUIDE = "Guide"
}
