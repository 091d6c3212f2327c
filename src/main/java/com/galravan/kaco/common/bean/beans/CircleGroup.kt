/*
 * Serializable group record whose fields all default to empty strings or zero, so a group can be
 * built without arguments.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class CircleGroup(
    var groupDesc: String = "",
    var groupId: Long = 0,
    var groupName: String = "",
    var groupPic: String = "",
    var heatValue: Long = 0,
    var joined: String = "",
    var type: String = ""
) : Serializable
