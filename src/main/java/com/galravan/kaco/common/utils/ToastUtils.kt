package com.galravan.kaco.common.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.galravan.kaco.common.init.CommonInit

/**
 * Toasts on the application context; calls from any thread are moved to the main thread.
 */
object ToastUtils {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** The text is read from the current screen when there is one, so its language applies. */
    fun show(resId: Int) {
        val init = CommonInit.getInstance()
        show((init.currentActivity ?: init.context).getString(resId))
    }

    /** A null or empty text shows nothing. */
    fun show(msg: String?) {
        showToast(msg, Toast.LENGTH_SHORT)
    }

    /** 错误提示，显示时间长一些。 */
    fun showErrorMessage(msg: String?) {
        showToast(msg, Toast.LENGTH_LONG)
    }

    private fun showToast(msg: String?, duration: Int) {
        if (msg.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(CommonInit.getInstance().context, msg, duration).show()
        } else {
            mainHandler.post { Toast.makeText(CommonInit.getInstance().context, msg, duration).show() }
        }
    }
}
