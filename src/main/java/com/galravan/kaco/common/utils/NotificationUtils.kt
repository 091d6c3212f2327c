/*
 * Reports whether this app may post notifications and builds an Intent for the matching settings
 * screen, with each function choosing its path by the running SDK level. areNotificationsEnabled
 * asks NotificationManagerCompat from N up, queries app ops by reflection from KitKat below N, and
 * reports true on older releases. gotoNotificationSetting only builds the Intent, so the caller
 * must start it.
 */
package com.galravan.kaco.common.utils

import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object NotificationUtils {

    private val logger = ULog.getLogger("NotificationUtils")

    fun areNotificationsEnabled(context: Context): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                return NotificationManagerCompat.from(context).areNotificationsEnabled()
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT -> {
                val mAppOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
                val appInfo = context.applicationInfo
                val pkg = context.applicationContext.packageName
                val uid = appInfo.uid
                try {
                    // checkOpNoThrow and OP_POST_NOTIFICATION are hidden APIs, so they are reached by reflection
                    val appOpsClass = Class.forName(AppOpsManager::class.java.name)
                    val checkOpNoThrowMethod = appOpsClass.getMethod(
                        "checkOpNoThrow",
                        Integer.TYPE,
                        Integer.TYPE,
                        String::class.java
                    )
                    val opPostNotificationValue =
                        appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
                    // OP_POST_NOTIFICATION is a static field, so the object passed to get is
                    // ignored and the op code is read directly.
                    val value = opPostNotificationValue.get(Integer.TYPE) as Int
                    // The op is checked for this app's uid and package; only MODE_ALLOWED counts
                    // as enabled, so any other mode, such as MODE_IGNORED, gives false.
                    return checkOpNoThrowMethod.invoke(
                        mAppOps,
                        value,
                        uid,
                        pkg
                    ) as Int == AppOpsManager.MODE_ALLOWED

                } catch (e: Exception) {
                    // Any reflection failure, such as a missing method or field, is logged here
                    // and then reported as disabled by the return below.
                    logger.info("Android api ${Build.VERSION.SDK_INT} 获取通知栏开启状态服务失败：$e")
                }
                return false
            }

            else -> return true
        }
    }

    fun gotoNotificationSetting(activity: Activity): Intent {
        val myIntent = Intent()
        val localApplicationInfo: ApplicationInfo = activity.applicationInfo
        val pkg: String = activity.applicationContext.packageName
        val uid: Int = localApplicationInfo.uid
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // The platform extra key and the app_package/app_uid keys are both set, so a settings
            // screen reading either form receives this package.
            myIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            myIntent.putExtra("android.provider.extra.APP_PACKAGE", pkg)
            myIntent.putExtra("android.provider.extra.CHANNEL_ID", uid)
            myIntent.putExtra("app_package", pkg)
            myIntent.putExtra("app_uid", uid)
        } else if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 below Lollipop, this opens the app's details page for this package.
            // Older releases get the general settings screen.
            myIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            myIntent.addCategory(Intent.CATEGORY_DEFAULT)
            myIntent.data = Uri.parse("package:$pkg")
        } else {
            myIntent.action = Settings.ACTION_SETTINGS
        }
        return myIntent
    }
}
