/*
 * A plain class, so Kotlin generates no equals or copy for it; stranger maps user ids to flags,
 * and tips holds IntimateTouchBean entries.
 */
package com.galravan.kaco.common.bean.beans

class IntimateBean(
    var intimateLevel: Int = 0, var nextIntimateLevel: Int = 0, var intimateNum: Int = 0,
    var nextIntimateNum: Int = 0, var userIds: LongArray = longArrayOf(), var stranger: HashMap<Long, Boolean> = HashMap(),
    var msgFree: Boolean = false, var tips: List<IntimateTouchBean> = ArrayList()
)
