/*
 * Plain mutable holder for quick-match data; since every parameter has a default, it can be built
 * with no arguments.
 */
package com.galravan.kaco.common.bean.beans

class FateQuickMatchBean(
    var userInfo: UserInfoInRoom = UserInfoInRoom(),
    var noReplyNum: Int = 0,
    var fateId: String = "",
    var expTime: Long = 0,
    var quickChat: String = ""
)
