/*
 * Shows and hides the floating call window by starting and stopping PhoneCallFloatingService with
 * the app context. A volatile flag makes hiding do nothing unless a show came first.
 */
package com.galravan.kaco.common.manager

import android.content.Intent
import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.service.PhoneCallFloatingService

/**
 * 通话/直播的悬浮小窗：离开通话或直播页面时显示（PhoneCallFloatingService），
 * 回到页面或结束时隐藏。
 */
object VoiceFloatingManager {

    @Volatile
    private var isShowing = false

    fun showFloatingView() {
        val context = CommonInit.instance.context
        context.startService(Intent(context, PhoneCallFloatingService::class.java))
        isShowing = true
    }

    fun hideFloatingView() {
        // Showing may repeat, but only the first hide after it stops the service.
        if (!isShowing) return
        isShowing = false
        val context = CommonInit.instance.context
        context.stopService(Intent(context, PhoneCallFloatingService::class.java))
    }
}
