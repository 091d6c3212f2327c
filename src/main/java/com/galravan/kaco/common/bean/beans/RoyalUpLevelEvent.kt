package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * 尊贵升级事件
 * @property newLevel Int
 * @property money Long
 * @property newLevelName String
 * @property royalName String
 * @property changeCount Int
 * @property userId Long
 * @property userIds List<Int>
 * @property grantInfo List<GrantInfo>?
 */
data class RoyalUpLevelEvent(
    var newLevel: Int = 0,
    var money: Long = 0L,
    var newLevelName: String = "",
    var royalName: String = "",
    var changeCount: Int = 0,
    var userId: Long = 0L,
    var userIds: List<Int> = listOf(),
    var grantInfo: List<GrantInfo>? = null
) : Serializable
