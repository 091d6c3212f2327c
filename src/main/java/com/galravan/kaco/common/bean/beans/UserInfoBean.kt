/*
 * Holds one user's ID, anchor flag, royal level, portrait string and display names. As a data
 * class, its equality compares every constructor field.
 */
package com.galravan.kaco.common.bean.beans

data class UserInfoBean(
    var userId: Long,
    //是否主播
    var isAnchor: Boolean = false,

    //-1没开通，0-7其它贵族等级
    var royalLevel: Int = -1,

    //此字段为加密字符串，使用头像地址使用此字段请解析并拼接成large或者normal尺寸的标准地址。
    var userPortrait: String = "",

    var displayType: List<String>? = null,

    //显示的节目名称
    var programName: String = "",
    var nickname:String=""

)
