/*
 * Sources a like can come from: the nearby list or a user's home page.
 */
package com.galravan.kaco.common.constant

object LikeSourceType {
    const val Nearby = "Nearby"
    const val UserHome = "UserHome"
}
