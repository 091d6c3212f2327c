/*
 * Call lifecycle states; each value is the same as its constant's name.
 */
package com.galravan.kaco.common.constant

object CallState {
    const val CALL_WAIT_ACCEPT = "CALL_WAIT_ACCEPT"
    const val CALL_ACCEPT = "CALL_ACCEPT"
    const val CALL_CALLING = "CALL_CALLING"
    const val CALL_CLOSE = "CALL_CLOSE"
}
