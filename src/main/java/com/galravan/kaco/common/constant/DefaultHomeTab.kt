/*
 * The two possible default home tabs: social or live.
 */
package com.galravan.kaco.common.constant

object DefaultHomeTab {
    const val Social = "Social"
    const val Live = "Live"
}
