/*
 * Serializable record of a distance, current city name and same-city text.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class HomeCity(var distance: Long = 0,
                    var curryCityName: String = "",
                    var sameCity: String = "") : Serializable
