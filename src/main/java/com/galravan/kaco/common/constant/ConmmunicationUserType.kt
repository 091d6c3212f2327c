/*
 * Marks a call participant as the calling side or the called side.
 */
package com.galravan.kaco.common.constant

object ConmmunicationUserType {
    const val CALLING = "CALLING"
    const val CALLED = "CALLED"
}
