/*
 * Builds standard AlertDialogs on the given activity. The String version forwards to the
 * CharSequence one. Both return null without showing anything once the activity is finishing or
 * destroyed, so callers must accept a null dialog. Empty button texts fall back to the system OK
 * and Cancel strings.
 */
package com.galravan.kaco.common.base.dialog

import android.app.Activity
import android.app.AlertDialog

/**
 * 系统样式的提示框：确定/取消两个按钮，或只有一个确定按钮。
 * Activity 正在关闭时不显示。
 */
class MyAlertDialog(private val activity: Activity) {

    /**
     * 按钮回调：onCancel 对应取消，onConfirm 对应确定
     */
    class MyDialogCallback(
        val onCancel: (() -> Unit)? = null,
        val onConfirm: (() -> Unit)? = null
    )

    /**
     * Passes every argument through unchanged.
     */
    fun showAlertWithOKAndCancel(
        content: String,
        okCancelCallback: MyDialogCallback? = null,
        title: String = "",
        okText: String = "",
        cancelText: String = "",
        cancelable: Boolean = true
    ): AlertDialog? = showAlertWithOKAndCancelAny(content, okCancelCallback, title, okText, cancelText, cancelable)

    /**
     * 内容可以是任意 CharSequence（如带样式的文字）
     */
    fun showAlertWithOKAndCancelAny(
        content: CharSequence,
        okCancelCallback: MyDialogCallback? = null,
        title: String = "",
        okText: String = "",
        cancelText: String = "",
        cancelable: Boolean = true
    ): AlertDialog? {
        /**
         * Showing on a finishing or destroyed activity is skipped instead of attempted.
         */
        if (activity.isFinishing || activity.isDestroyed) {
            return null
        }
        val builder = AlertDialog.Builder(activity)
            .setMessage(content)
            .setCancelable(cancelable)
            .setPositiveButton(if (okText.isEmpty()) activity.getString(android.R.string.ok) else okText) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before the callback runs, and a missing callback or
                // handler is ignored.
                okCancelCallback?.onConfirm?.invoke()
            }
            .setNegativeButton(if (cancelText.isEmpty()) activity.getString(android.R.string.cancel) else cancelText) { dialog, _ ->
                dialog.dismiss()
                okCancelCallback?.onCancel?.invoke()
            }
        /**
         * An empty title means no title area at all.
         */
        if (title.isNotEmpty()) {
            builder.setTitle(title)
        }
        /**
         * show builds the dialog and displays it at once; the returned dialog lets callers close
         * it later.
         */
        return builder.show()
    }

    /**
     * 只有确定按钮的提示
     */
    fun showAlertMessage(message: String): AlertDialog? {
        if (activity.isFinishing || activity.isDestroyed) {
            return null
        }
        // Tapping OK only dismisses; there is no callback.
        return AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
