/*
 * Serializable hometown record: city, numeric id and province, all with defaults.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class HomTownBean(var homeTownCity: String = "",
                       var homeTownId: Int = 0,
                       var homeTownProvince: String = ""
) : Serializable
