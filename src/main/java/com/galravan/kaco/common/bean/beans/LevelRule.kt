package com.galravan.kaco.common.bean.beans

/**
 * One row of a level table: the level and the experience it needs.
 */
data class LevelRule(
    var level: Int = 0,
    var needExp: Long = 0
)
