/*
 * Holds a user's current level and experience, nullable next-level targets, and a mutable list of
 * LevelRule entries.
 */
package com.galravan.kaco.common.bean.beans

data class UserLevelInfo(
    var currLevel: Int = 0,
    var currExp: Int = 0,
    var nextLevel: Int? = null,
    var nextExp: Int? = null,
    var needExp: Int? = null,
    var levelList: MutableList<LevelRule> = mutableListOf()
)
