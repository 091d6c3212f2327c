/*
 * Converts dp to whole pixels with the screen density of CommonInit's context, which throws before
 * CommonInit has been initialised.
 */
package com.galravan.kaco.common.helper

import com.galravan.kaco.common.init.CommonInit

object DensityHelper {

    /** dp 转 px，四舍五入，例如密度 2.0 时 36dp = 72px。 */
    fun dp2px(dp: Float): Int {
        val density = CommonInit.getInstance().context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }

    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())
}
