/*
 * A Serializable record of a province, a city, an introduction text and a mutable culture list.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class HomeTownInfo(
    var homeTownProvince: String = "",
    var homeTownCity: String = "",
    var introduce: String = "",
    var cultureList: MutableList<SingleCulture> = ArrayList()
) : Serializable
