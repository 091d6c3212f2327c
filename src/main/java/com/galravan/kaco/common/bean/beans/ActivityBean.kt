package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * 活动信息
 */
data class ActivityBean(var firstCharge:String = "") : Serializable
