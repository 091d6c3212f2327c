/*
 * Describes a mic operation: its action, seconds, mic and user ids, and participant details;
 * Java-serializable.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable
import java.util.ArrayList

data class MicOperateBean(
    var seconds: Int = 0,
    var action: String = "",//动作类型
    var micId: Long = 0,//连麦ID
    var userId: Long = 0,//用户id
    var userIds: ArrayList<Int> = arrayListOf(),
    var detailList: ArrayList<MicAnchor> = arrayListOf()
) : Serializable
