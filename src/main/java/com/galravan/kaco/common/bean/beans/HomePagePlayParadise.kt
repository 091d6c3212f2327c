/*
 * Pairs a SingleMagpie list, empty by default, with a display text.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class HomePagePlayParadise(
        var magpieList: List<SingleMagpie> = ArrayList(),
        var showText: String = ""
) : Serializable
