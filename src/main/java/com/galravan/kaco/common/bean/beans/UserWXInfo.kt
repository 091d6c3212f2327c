package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * 微信号信息
 */
data class UserWXInfo(
        var canSee: String = "" ,
        var wechat: String = "",
        var needBeans:Long = 0L,
        var beans: Long = 0L
):Serializable
