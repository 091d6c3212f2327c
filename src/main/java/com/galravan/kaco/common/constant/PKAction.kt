/*
 * PK request states and outcome codes in mixed case; WIN, LOSE and DRAW carry the same values as
 * PKResultType's getters, so either source matches the same strings.
 */
package com.galravan.kaco.common.constant

object PKAction {
    const val ALL = "All"    //用于获取弹窗的排位情况和pk次数使用
    const val CREATE = "Create"
    const val EXISTED = "Existed"
    const val CANCEL = "Cancel"
    const val REJECT = "Reject"
    const val ACCEPT = "Accept"
    const val PKING = "Pking"
    const val WAITING = "Waiting"
    const val TIMEOUT = "Timeout"

    //前&双方一次排位
    const val ONE = "One"
    const val WIN = "Win"
    const val LOSE = "Lose"
    const val DRAW = "Draw"
}
