/*
 * Sets the status bar's background and icon color through window flags and decor system UI flags.
 * setColor and setTransparent both clear the translucent flag and turn on drawing the bar
 * background; they differ in whether the layout extends under the bar.
 */
package com.galravan.kaco.common.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * 状态栏颜色与文字颜色。
 */
object StatusBarUtil {

    /** 纯色状态栏，内容不延伸到状态栏下。 */
    fun setColor(activity: Activity, color: Int) {
        val window = activity.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // statusBarColor only takes effect while this flag is set and the translucent flag is
        // cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        val decor = window.decorView
        // Clearing this bit undoes an earlier setTransparent on the same window, so content starts
        // below the bar again; LAYOUT_STABLE is left as it was.
        decor.systemUiVisibility = decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.inv()
    }

    /** 透明状态栏，内容延伸到状态栏下面。 */
    fun setTransparent(activity: Activity) {
        val window = activity.window ?: return
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
                // LAYOUT_STABLE keeps the reported insets steady when system bars hide and show.
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** light 为 true 时状态栏文字与图标为深色（用于浅色背景）。A null activity is ignored. */
    fun setStatusBarLightMode(activity: Activity?, light: Boolean) {
        val decor = activity?.window?.decorView ?: return
        // Below API 23 nothing changes, since the light status bar flag starts there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            decor.systemUiVisibility = if (light) {
                decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}
