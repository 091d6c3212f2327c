/*
 * Serializable plain class rather than a data class, so equality is by identity and toString is
 * written by hand.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class NewYearBannerResult: Serializable {
    var display: Int? = null
    var programId: Long = 0
    var ttl: Long = 0
    var result: String = ""
    /**
     * Prints display, ttl, result, then programId, which differs from the declaration order.
     */
    override fun toString(): String {
        return "NewYearBannerResult(display=$display,ttl=$ttl, result=$result, programId=$programId)"
    }


}
