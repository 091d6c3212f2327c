/*
 * Detects OPPO devices from the build's manufacturer or brand, ignoring case.
 */
package com.galravan.kaco.common.utils

import android.os.Build

object RomUtils {
    /** OPPO 系统（厂商或品牌为 OPPO）。 */
    fun isOppo(): Boolean =
        Build.MANUFACTURER.equals("OPPO", ignoreCase = true) || Build.BRAND.equals("OPPO", ignoreCase = true)
}
