/*
 * Wraps a list of AccostMsg greetings as one result, empty by default.
 */
package com.galravan.kaco.common.bean.beans

data class QuickAccostResult(
    var msgList: List<AccostMsg> = listOf() // 招呼列表
)
