/*
 * Reports display sizes in pixels from the app context's display metrics, the full display size
 * from WindowManager and the status bar height from a system dimension, and closes the soft
 * keyboard. Each value is read on each call, not cached.
 */
package com.galravan.kaco.common.utils

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import com.galravan.kaco.common.init.CommonInit

/**
 * 屏幕尺寸（px）与软键盘。
 */
object ScreenUtils {

    private val context: Context
        get() = CommonInit.getInstance().context

    private val metrics: DisplayMetrics
        get() = context.resources.displayMetrics

    /** 可用区域宽度（px）。 */
    @get:JvmName("screenWidthValue")
    val screenWidth: Int
        get() = metrics.widthPixels

    /**
     * The property's getter is renamed through JvmName, since otherwise it would clash with this
     * getScreenWidth on the JVM.
     */
    fun getScreenWidth(): Int = screenWidth

    @get:JvmName("screenWidthFloatValue")
    val screenWidthFloat: Float
        get() = metrics.widthPixels.toFloat()

    fun getScreenWidthFloat(): Float = screenWidthFloat

    /** 可用区域高度（px），不含导航栏。 */
    fun getScreenHeight(): Int = metrics.heightPixels

    @get:JvmName("screenHeightFloatValue")
    val screenHeightFloat: Float
        get() = metrics.heightPixels.toFloat()

    /** 整块屏幕的高度（px），含状态栏与导航栏。 */
    @Suppress("DEPRECATION")
    fun getRealScreenHeight(): Int {
        // Without the service the result is the usable height, which can be smaller than the real
        // one.
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return getScreenHeight()
        val size = Point()
        wm.defaultDisplay.getRealSize(size)
        return size.y
    }

    /** 状态栏高度（px），取系统的 status_bar_height 尺寸。 */
    fun getStatusHeight(): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Gives 0 when the system has no such dimension.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** 收起软键盘（当前有焦点的输入框）。 */
    fun hideSoftInput(activity: Activity) {
        // Falls back to the decor view when nothing has focus; its window token is still enough to
        // close the keyboard.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
