/*
 * Reasons for a cancel, either a timeout or a normal cancel, as capitalised strings.
 */
package com.galravan.kaco.common.constant

object CancelType {
    const val Timeout = "Timeout"
    const val Normal = "Normal"
}
