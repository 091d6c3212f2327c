package com.galravan.kaco.common.bean.beans

import java.io.Serializable

//需要选择的学校
data class SingleSchool(
    var schoolId: Int = 0,
    var schoolName: String = ""
) : Serializable
