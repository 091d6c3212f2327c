/*
 * Groups task items into New and Week lists alongside a ttl value.
 */
package com.galravan.kaco.common.bean.beans

data class UserTaskBean(
        var New: MutableList<TaskItem> = ArrayList(),
        var Week: MutableList<TaskItem> = ArrayList(),
        var ttl:Long = 0L
)
