package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * 学历和学校
 */
data class SchoolBean(
    var school: String = "",
    var education: String = "",
    var startYear: String = "",
    var configList: MutableList<EducationBean> = mutableListOf(),
    var educationText: String = ""
) : Serializable
