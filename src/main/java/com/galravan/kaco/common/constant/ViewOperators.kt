/*
 * Enum of view operation directions, with NONE first at ordinal zero.
 */
package com.galravan.kaco.common.constant

/**
 * view操作 .
 */
enum class ViewOperators {
    NONE,
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
