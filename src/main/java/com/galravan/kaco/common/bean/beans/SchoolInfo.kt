package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * 学历信息
 */
data class SchoolInfo(
    var education: String = "",
    var educationCode: String = "",
    var school: String = "",
    var startYear: String = ""
) : Serializable
