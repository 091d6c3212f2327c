/*
 * Consecutive request codes 345 to 348, none clashing with ActivityCodes, used to tell activity
 * results apart.
 */
package com.galravan.kaco.common.constant

object ActivityRequestCode {
    /**
     * 标签
     */
    const val SELECT_CIRCLE = 345
    const val MANAGER_TAG_RESULT_CODE = 346
    /**
     * 请求打开悬浮窗的权限
     */
    const val PERMISSION_ALERT_WINDOW_CODE = 347

    const val RegisterFillinformation = 348
}
