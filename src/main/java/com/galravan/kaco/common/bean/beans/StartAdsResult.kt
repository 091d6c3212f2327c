/*
 * Serializable result that pairs a mutable list of RoomBanner start ads with a version string.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class StartAdsResult : Serializable {
    var startAds: MutableList<RoomBanner> = mutableListOf()
    var latestStartAdsVersion: String = ""
}
