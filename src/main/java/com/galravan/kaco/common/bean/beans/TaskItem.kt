/*
 * Holds one task's counts, status, timestamps and gift list, with a default for every field so an
 * instance can be built with no arguments.
 */
package com.galravan.kaco.common.bean.beans

data class TaskItem(
    var actualNum: String = "",
    var createTime: String = "",
    var picUrl: String = "",
    var status: String = "",
    var targetNum: String = "",
    var taskConfigId: Long = 0,
    var taskName: String = "",
    var giftInfo: List<TaskGiftItem> = arrayListOf(),
    var jumpType: String = ""
)
