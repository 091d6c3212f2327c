/*
 * Connect-mic states as plain vals, not const, so they are not compile-time constants.
 */
package com.galravan.kaco.common.constant

object ConnectMicroOperate {
    val Create = "Create"
    val Timeout = "Timeout"
    val Accept = "Accept"
    val Reject = "Reject"
    val Waiting = "Waiting"
    val None = "None"
    val Progress = "Progress"
}
