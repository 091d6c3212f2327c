/*
 * Two failure-source labels whose values equal their constant names.
 */
package com.galravan.kaco.common.constant

object MessageFailType {
    const val RONG_CLOUD = "RONG_CLOUD"
    const val WEB = "WEB"
}
