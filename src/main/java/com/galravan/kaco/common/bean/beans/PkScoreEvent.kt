/*
 * Pairs a program id with an optional score task, defaulting to 0 and null.
 */
package com.galravan.kaco.common.bean.beans

data class PkScoreEvent(
    var programId: Long = 0, var taskInfo: PkScoreTaskInfo? = null
)
