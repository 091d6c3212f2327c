package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * @describe 推流数据类
 */
data class PushParamsBean(
    var channel: String = "",
    var pushUrl: String = "",
    var authToken: String = ""
):Serializable
