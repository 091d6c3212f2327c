/*
 * Result strings through getters; values match PKAction's WIN, DRAW and LOSE constants.
 */
package com.galravan.kaco.common.constant

/**
 * Pk结果类型：赢、平、输
 */
object PKResultType {
    val WIN: String
        get() = "Win"
    val DRAW: String
        get() = "Draw"
    val LOSE: String
        get() = "Lose"
}
