/*
 * Serializable hometown edit state: the chosen id and names alongside the city and culture option
 * lists and a version number.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class EditHomeTownBean(
    var homeTownId: Int = 0,
    var cityConfigList: MutableList<EditCityBean> = mutableListOf(),
    var version: Int = 0,
    var cultureList: MutableList<SingleCulture> = mutableListOf(),
    var homeTownProvince: String = "",
    var homeTownCity: String = ""
) : Serializable
