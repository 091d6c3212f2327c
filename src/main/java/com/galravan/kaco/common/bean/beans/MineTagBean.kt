/*
 * Holds the user's shown tags, the tags grouped by type, and a marked-tag count.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class MineTagBean(
    var showTagList: MutableList<UserTagBean> = arrayListOf(),
    var typeTagList: MutableList<SingleTypeTag> = arrayListOf(),
    var markTagNum: Int = 0
) : Serializable
