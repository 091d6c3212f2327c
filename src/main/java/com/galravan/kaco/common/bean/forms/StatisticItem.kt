/*
 * Serializable event record: clickNum starts at zero, and enterTime and leaveTime start as null.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class StatisticItem(
        var eventType: String = "",
        var eventCode: String = "",
        var clickNum: Int = 0,
        var enterTime: Long? = null,
        var leaveTime: Long? = null
) : Serializable
