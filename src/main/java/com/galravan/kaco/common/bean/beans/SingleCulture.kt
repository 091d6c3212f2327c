/*
 * Serializable holder for one culture type, its display text, two counts and a config list that
 * defaults to empty.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class SingleCulture(
    var cultureType: String = "",
    var cultureTypeText: String = "",
    var num: Int = 0,
    var totalMarkNum: Int = 0,
    var cultureConfigList: List<SingleCultureConfig> = ArrayList()
) : Serializable
