/*
 * Builds an intent that opens a package's page in system app settings; the new-task flag lets a
 * non-activity context start it.
 */
package com.galravan.kaco.common.utils.device

import android.content.Intent
import android.net.Uri
import android.provider.Settings

object PhoneUtils {
    /** 系统设置里本应用的详情页（在那里开权限）。 */
    fun getPermissionSetting(packageName: String): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
