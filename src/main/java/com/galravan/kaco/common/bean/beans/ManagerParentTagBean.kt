/*
 * Parent tag icon, id and name, defaulting to empty strings and zero.
 */
package com.galravan.kaco.common.bean.beans

data class ManagerParentTagBean(
    var parentTagIcon: String = "",
    var parentTagId: Int = 0,
    var parentTagName: String = ""
)
