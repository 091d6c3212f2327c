/*
 * Orders for sorting comments: by time or by heat.
 */
package com.galravan.kaco.common.constant

object CommentOrderType {
    const val Time = "Time"
    const val Heat = "Heat"
}
