package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * 星座
 */
data class ConstellationBean(
        var type: String = "",
        var name: String = ""
) : Serializable
