/*
 * Checks whether the system download provider package is enabled and, if not, opens system
 * settings so the user can turn it on. The public ensure method reads the state once and opens
 * settings only when it is disabled. It returns the state read before settings opened, so the
 * caller has to check again later.
 */
package com.galravan.kaco.app.update

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

object DownloadManagerHelper {
    /**
     * @description :下载管理器是否被禁用，true启用，false被禁用
     */
    private fun isDownloadManagerEnabled(context: Context): Boolean {
        val state: Int =
            context.packageManager.getApplicationEnabledSetting("com.android.providers.downloads")
        val enable: Boolean
        // On releases newer than JELLY_BEAN_MR2, DISABLED_UNTIL_USED also counts as disabled. Any
        // other state, including the default, counts as enabled.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
            enable =
                !(state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED)
        } else {
            enable = !(state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER)
        }
        return enable
    }

    /**
     * @description :确保下载管理器已经开启，未开启时调用系统设置页面打开它
     * 已开启返回true
     */
    fun ensureDownloadManagerEnabled(context: Context): Boolean {
        val enabled = isDownloadManagerEnabled(context)
        if (!enabled) {
            openDownloadSettings(context)
        }
        return enabled
    }

    /**
     * @description :打开系统设置中的Application Info页面
     */
    private fun openDownloadSettings(context: Context) {
        try {
            var intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.setData(Uri.parse("package:com.android.providers.downloads"))
            // NEW_TASK lets startActivity work when the context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            // If the details screen cannot be resolved, fall back to the general list of installed
            // applications.
            val intent: Intent = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
