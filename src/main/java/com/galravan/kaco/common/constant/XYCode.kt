/*
 * Holds one agreement-header code string, for the user privacy agreement.
 */
package com.galravan.kaco.common.constant

/**
 *  协议头 .
 */
object XYCode {
    const val YHYSXY = "YHYSXY"//用户隐私协议
}
