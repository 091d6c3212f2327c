/*
 * Checks overlay permission: below API 23 this always returns true; from 23 the user grants it in
 * system settings.
 */
package com.galravan.kaco.common.utils.permission

import android.content.Context
import android.os.Build
import android.provider.Settings

object PermissionUtils {
    /** 是否能显示悬浮窗（通话小窗）。 */
    fun checkFloatPermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.canDrawOverlays(context) else true
}
