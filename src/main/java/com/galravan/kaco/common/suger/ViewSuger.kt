/*
 * Kotlin extensions for views: dp-to-px conversion based on the receiver's density, visibility
 * shortcuts, click throttling per View, touch listeners, rounded backgrounds and image loading
 * through ImageUtils. onClickNew and onAdapterChildClickNew share lastClickTimes, so a tap on a
 * view blocks the next tap on that same view for 500 ms, whichever helper set the listener.
 */
package com.galravan.kaco.common.suger

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.galravan.kaco.common.constant.ViewOperators
import com.galravan.kaco.common.utils.ImageUtils
import java.util.WeakHashMap

// ---------------------------------------------------------------------------------------------
// dp -> px
// ---------------------------------------------------------------------------------------------

/**
 * 取调用方(View、Context、Fragment)的屏幕密度，其它对象用系统密度
 */
private fun densityOf(any: Any?): Float = when (any) {
    is View -> any.resources.displayMetrics.density
    // an Activity's field initializers run before its base context is attached
    is android.content.ContextWrapper -> (if (any.baseContext != null) any.resources else Resources.getSystem()).displayMetrics.density
    is Context -> any.resources.displayMetrics.density
    is Fragment -> (any.context?.resources ?: Resources.getSystem()).displayMetrics.density
    else -> Resources.getSystem().displayMetrics.density
}

/**
 * Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at density 2.75
 * gives 27.5 + 0.5, so 28; a negative result truncates toward zero, so -1 dp at density 2.0 gives
 * -1.
 */
fun Any.dp2px(dp: Int): Int = (dp * densityOf(this) + 0.5f).toInt()

/**
 * Same rounding for fractional dp: 1.5 dp at density 3.0 gives 4.5 + 0.5, so 5.
 */
fun Any.dp2px(dp: Float): Int = (dp * densityOf(this) + 0.5f).toInt()

fun dp2px(context: Context, dp: Int): Int = (dp * densityOf(context) + 0.5f).toInt()

/**
 * Unrounded result, for values such as corner radii that take floats.
 */
fun Any.dp2pxf(dp: Int): Float = dp * densityOf(this)

fun dp2pxf(context: Context, dp: Int): Float = dp * densityOf(context)

// ---------------------------------------------------------------------------------------------
// 显示 / 隐藏
// ---------------------------------------------------------------------------------------------

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * GONE: 不占位置
 */
fun View.hide() {
    visibility = View.GONE
}

/**
 * INVISIBLE: 隐藏但保留位置
 */
fun View.inVisible() {
    visibility = View.INVISIBLE
}

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * The JvmName stops this getter from clashing on the JVM with the isVisible() function above,
 * which would otherwise compile to the same signature.
 */
@get:JvmName("isVisibleProperty")
val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

// ---------------------------------------------------------------------------------------------
// 点击 / 触摸
// ---------------------------------------------------------------------------------------------

/**
 * 同一个 View 两次点击的最短间隔
 */
private const val CLICK_INTERVAL = 500L

/**
 * Weak keys let a View be collected together with its last click time.
 */
private val lastClickTimes = WeakHashMap<View, Long>()

/**
 * 距上次点击同一个 View 不足 CLICK_INTERVAL 时返回 false(丢弃这次点击)
 */
private fun View.passClickInterval(): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = lastClickTimes[this]
    // elapsedRealtime is monotonic, so changing the wall clock cannot block or release clicks;
    // example: taps at 1000 ms and 1300 ms drop the second (300 < 500), and because a dropped tap
    // does not reset the time, a tap at 1500 ms passes.
    if (last != null && now - last < CLICK_INTERVAL) return false
    lastClickTimes[this] = now
    return true
}

/**
 * 防重复点击的点击事件
 */
fun View.onClickNew(action: (View) -> Unit) {
    setOnClickListener { v ->
        if (v.passClickInterval()) action(v)
    }
}

/**
 * The JvmName separates this from the extension above, since both would compile to a static
 * onClickNew taking a View and a function.
 */
@JvmName("onClickNewOf")
fun onClickNew(view: View, action: (View) -> Unit) {
    view.onClickNew(action)
}

/**
 * 防重复点击的子控件点击事件
 */
fun BaseQuickAdapter<*, *>.onAdapterChildClickNew(action: (BaseQuickAdapter<*, *>, View, Int) -> Unit) {
    // Throttling is keyed by the child view, not the position, so different child views are
    // throttled independently.
    setOnItemChildClickListener { adapter, view, position ->
        if (view.passClickInterval()) action(adapter, view, position)
    }
}

/**
 * 触摸事件，返回值表示是否消费。
 * 优先级放低: 不写参数的 lambda(如 onTouch { "" })落到下面那个
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@kotlin.internal.LowPriorityInOverloadResolution
fun View.onTouch(action: (View, MotionEvent) -> Boolean) {
    setOnTouchListener { v, event -> action(v, event) }
}

/**
 * 消费所有触摸事件(不再传给下面的控件)，每个事件先执行 action
 */
@JvmName("onTouchConsume")
fun View.onTouch(action: (MotionEvent) -> Unit) {
    setOnTouchListener { _, event ->
        action(event)
        // Returning true marks every event handled, so the view's own onTouchEvent, and with it
        // any click listener, never runs.
        true
    }
}

// ---------------------------------------------------------------------------------------------
// 背景 / 图片
// ---------------------------------------------------------------------------------------------

/**
 * 纯色圆角背景。side 指定哪一边的两个角是圆角(TOP 为左上和右上)，NONE 为四个角。
 * @param color 如 "#99000000"
 * @param radius 圆角，dp
 */
fun View.setViewBgDrawable(color: String, radius: Int, side: ViewOperators) {
    // The radius is converted to px with this View's density before it is used in the corner
    // array.
    val r = dp2pxf(radius)
    // 顺序: 左上、右上、右下、左下，每个角两个值
    val corners = when (side) {
        // TOP fills the first four entries, the x and y radii of the top-left and top-right
        // corners.
        ViewOperators.TOP -> floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
        ViewOperators.BOTTOM -> floatArrayOf(0f, 0f, 0f, 0f, r, r, r, r)
        // LEFT rounds top-left and bottom-left, so the first two and the last two entries.
        ViewOperators.LEFT -> floatArrayOf(r, r, 0f, 0f, 0f, 0f, r, r)
        ViewOperators.RIGHT -> floatArrayOf(0f, 0f, r, r, r, r, 0f, 0f)
        ViewOperators.NONE -> floatArrayOf(r, r, r, r, r, r, r, r)
    }
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so color
        // must be #RRGGBB, #AARRGGBB or a known color name.
        setColor(Color.parseColor(color))
        cornerRadii = corners
    }
}

/**
 * 按给定大小(dp)缩放加载网络图片
 */
fun SimpleDraweeView.loadImage(url: String?, width: Float, height: Float) {
    ImageUtils.loadImage(this, url, width, height)
}

/**
 * 原图加载网络图片
 */
fun SimpleDraweeView.loadImageNoResize(url: String?) {
    ImageUtils.loadImageNoResize(this, url)
}
