/*
 * Describes one tag with id, name, icon, picture, like data, display type and nested UserTagBean
 * children.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class ManagerTagTabBean(
    var childList: List<UserTagBean> = emptyList(),
    var like: String = "",
    var likeCnt: Int = 0,
    var tagIcon: String = "",
    var tagId: Int = 0,
    var tagName: String = "",
    var tagPic: String = "",
    var showType: Int = 0
) :Serializable
