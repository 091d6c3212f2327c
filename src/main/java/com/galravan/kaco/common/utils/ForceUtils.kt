/*
 * Checks made before risky calls: whether an intent has a handler, and whether a list index is
 * valid.
 */
package com.galravan.kaco.common.utils

import android.content.Intent
import com.galravan.kaco.common.init.CommonInit

object ForceUtils {
    /** 是否有页面能处理这个 intent（避免 startActivity 抛 ActivityNotFoundException）。 */
    fun activityMatch(intent: Intent): Boolean =
        intent.resolveActivity(CommonInit.getInstance().context.packageManager) != null

    /**
     * False for a null list or any index outside 0..size-1; index 3 of a three-item list fails.
     */
    fun isIndexNotOutOfBounds(index: Int, list: List<*>?): Boolean =
        list != null && index >= 0 && index < list.size
}
