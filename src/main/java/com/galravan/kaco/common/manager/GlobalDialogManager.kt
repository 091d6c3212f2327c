package com.galravan.kaco.common.manager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.galravan.kaco.common.init.CommonInit
import java.lang.ref.WeakReference

/**
 * 全局弹窗（如来电弹窗）：显示在当前页面上，同一时间只有一个；新的替换旧的。
 * A page whose class name is in excludeClazz shows none (it shows the same thing itself).
 */
object GlobalDialogManager {

    private var current: WeakReference<DialogFragment>? = null

    /** Returns whether the dialog was shown. */
    fun showDialog(dialog: DialogFragment, excludeClazz: MutableList<String> = mutableListOf()): Boolean {
        val activity = CommonInit.instance.getCurrentActivity() as? AppCompatActivity ?: return false
        if (excludeClazz.contains(activity.javaClass.name)) return false
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) return false
        closeDialog()
        dialog.show(activity.supportFragmentManager, dialog.javaClass.name)
        current = WeakReference(dialog)
        return true
    }

    /** Dismisses the dialog shown by showDialog, if it is still up. */
    fun closeDialog() {
        val dialog = current?.get()
        current = null
        if (dialog != null && dialog.isAdded) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
