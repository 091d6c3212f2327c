/*
 * Serializable city record whose cityType string names the kind of city, such as home or resident.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class CityBean(
    var cityId: Long = 0,
    var cityName: String = "",
    var cityType: String = "",
    var provinceName: String = ""
) : Serializable {
    /**
     * Candidate cityType values; nothing in the class restricts cityType to these three strings.
     */
    companion object {
        const val Home = "Home"
        const val Foot = "Foot"
        const val Resident = "Resident"
    }
}
