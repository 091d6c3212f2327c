/*
 * Tracks the dialogs shown on each Activity so they can be dismissed together. holdDialog
 * registers a dialog, and hideDialogs dismisses the ones still showing and forgets the activity.
 * Both the activity key and each dialog are held weakly.
 */
package com.galravan.kaco.common.suger

import android.app.Activity
import android.app.Dialog
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * 每个页面上弹出过的对话框，页面销毁时一并关掉，避免窗口泄漏
 */
private val heldDialogs = WeakHashMap<Activity, MutableList<WeakReference<Dialog>>>()

/**
 * 记下 activity 上弹出的 dialog
 */
fun holdDialog(activity: Activity, dialog: Dialog) {
    val list = heldDialogs.getOrPut(activity) { mutableListOf() }
    // Removing cleared references and any earlier entry for the same dialog keeps the list from
    // growing and stops one dialog from being dismissed twice.
    list.removeAll { it.get() == null || it.get() === dialog }
    list.add(WeakReference(dialog))
}

/**
 * 关掉 activity 上还显示着的 dialog 并清除记录
 */
fun hideDialogs(activity: Activity) {
    val list = heldDialogs.remove(activity) ?: return
    list.mapNotNull { it.get() }.forEach { dialog ->
        if (dialog.isShowing) {
            try {
                // A throwing dismiss is caught and printed, so the remaining dialogs in the list
                // are still dismissed.
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
