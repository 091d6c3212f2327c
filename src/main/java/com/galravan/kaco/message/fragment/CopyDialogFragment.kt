/*
 * Small copy-button dialog. newInstance stores the text and the message's bounds in the arguments,
 * and initViews copies that text to the clipboard on tap. configDialog turns the bounds into a
 * window position above the message, or below it when there is no room, without dimming the
 * screen.
 */
package com.galravan.kaco.message.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.message.R

/**
 * 长按文字消息弹出的“复制”气泡，显示在消息上方；点击复制文字到剪贴板。
 * location holds the bubble's x, y on screen, its width and height.
 */
class CopyDialogFragment : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_message_copy

    override fun initViews() {
        // A missing argument copies an empty string.
        val content = arguments?.getString(KEY_CONTENT) ?: ""
        rootView.findViewById<TextView>(R.id.tv_copy).onClickNew {
            // If no clipboard service is returned, the copy is skipped but the toast still shows.
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            clipboard?.setPrimaryClip(ClipData.newPlainText("message", content))
            ToastUtils.show(R.string.message_copied)
            dismiss()
        }
    }

    override fun needEnterAnimation(): Boolean = false

    override fun configDialog() {
        val window = dialog?.window ?: return
        val location = arguments?.getIntArray(KEY_LOCATION)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.WRAP_CONTENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Dim is turned off and its flag cleared, so the chat behind stays fully visible.
        params.dimAmount = 0f
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // A missing array, or one with fewer than four values, falls back to the centre of the
        // screen.
        if (location != null && location.size >= 4) {
            // 居中放在消息上方，放不下时放在消息下方
            val popupWidth = dp2px(POPUP_WIDTH_DP)
            val popupHeight = dp2px(POPUP_HEIGHT_DP)
            params.gravity = Gravity.TOP or Gravity.START
            // With location [100, 500, 300, 80] and a popupWidth of 216 px, x is 100 + 42 = 142;
            // near the left edge it is clamped at 0.
            params.x = (location[0] + (location[2] - popupWidth) / 2).coerceAtLeast(0)
            // With a popupHeight of 120 and a 60 px status bar, above is 500 - 120 - 60 = 320. A
            // negative result instead places the bubble under the message at 500 + 80 - 60 = 520.
            val above = location[1] - popupHeight - statusBarHeight()
            params.y = if (above >= 0) above else location[1] + location[3] - statusBarHeight()
        } else {
            params.gravity = Gravity.CENTER
        }
        window.attributes = params
    }

    private fun statusBarHeight(): Int {
        // Looks up the platform's status_bar_height dimension by name and returns 0 when it is not
        // found.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    companion object {
        private const val KEY_CONTENT = "content"
        private const val KEY_LOCATION = "location"
        private const val POPUP_WIDTH_DP = 72
        private const val POPUP_HEIGHT_DP = 40

        /**
         * Both values travel in the arguments Bundle, so they are available again if the fragment
         * is recreated.
         */
        fun newInstance(content: String, location: IntArray): CopyDialogFragment {
            return CopyDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_CONTENT, content)
                    putIntArray(KEY_LOCATION, location)
                }
            }
        }
    }
}
