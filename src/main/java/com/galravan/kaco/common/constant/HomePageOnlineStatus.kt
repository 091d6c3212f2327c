/*
 * Online status shown on a home page, as capitalised strings.
 */
package com.galravan.kaco.common.constant

object HomePageOnlineStatus {
    const val Online = "Online"
    const val Offline = "Offline"
}
