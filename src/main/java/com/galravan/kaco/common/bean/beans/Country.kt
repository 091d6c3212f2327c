package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * 国家码信息
 */
data class Country(var code: String = "", var name: String = "", var areaCode: String = "", var index: String = "", var groupFirst: Boolean = false) : Serializable
