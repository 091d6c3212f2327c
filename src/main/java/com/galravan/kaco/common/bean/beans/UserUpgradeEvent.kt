/*
 * Carries a user's new level and experience; grantInfo stays null until set.
 */
package com.galravan.kaco.common.bean.beans

/**
 * 用户升级信息,使用Event使用组件化使用
 */
class UserUpgradeEvent (
        var nickname: String = "",
        var newLevel: Int = 0,
        var newExp: Long = 0L
){
    var grantInfo: MutableList<GrantInfo>? = null
}
