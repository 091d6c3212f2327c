/*
 * Keeps an ordered queue of BaseDialogFragment instances for one FragmentActivity and shows at
 * most one of them at a time. addOrderDialogBean adds a dialog to the queue.
 * checkAndRemoveOrderDialog must be called when a dialog closes, because nothing else clears
 * showing. Both methods then call showNext, and so does the activity's ON_RESUME event. The
 * activity is held weakly, and the queue is dropped at ON_DESTROY.
 */
package com.galravan.kaco.common.manager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.galravan.kaco.common.base.BaseDialogFragment
import java.lang.ref.WeakReference

/**
 * 一个 Activity 的弹窗队列：同一时间只显示一个，按 order() 从小到大依次显示，
 * order 相同的按加入的先后。当前弹窗关闭（checkAndRemoveOrderDialog）后显示下一个；
 * Activity 在后台时先排着，回到前台再显示。
 */
class OrderDialogManager(activity: FragmentActivity) {

    private val activityRef = WeakReference(activity)
    private val pending = mutableListOf<BaseDialogFragment>()
    private var showing: DialogFragment? = null

    init {
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> showNext()
                Lifecycle.Event.ON_DESTROY -> {
                    // Dialogs added after this stay queued, because showNext stops once the
                    // activity reports isDestroyed.
                    pending.clear()
                    showing = null
                }
                else -> {
                }
            }
        })
    }

    /**
     * 加入队列；已在队列或正在显示的不重复加入
     */
    fun addOrderDialogBean(dialog: BaseDialogFragment) {
        if (dialog === showing || pending.any { it === dialog }) {
            return
        }
        val order = dialog.order()
        // 插在第一个 order 更大的弹窗前面
        val index = pending.indexOfFirst { it.order() > order }
        // Equal orders go after the ones already queued: with orders [1, 2, 2, 5], a new dialog of
        // order 2 lands at index 3, before the 5.
        if (index < 0) pending.add(dialog) else pending.add(index, dialog)
        showNext()
    }

    /**
     * 弹窗关闭时调用：移出队列，是当前弹窗时接着显示下一个
     */
    fun checkAndRemoveOrderDialog(dialog: DialogFragment) {
        pending.removeAll { it === dialog }
        if (dialog === showing) {
            showing = null
            showNext()
        }
    }

    private fun showNext() {
        if (showing != null || pending.isEmpty()) {
            return
        }
        val activity = activityRef.get() ?: return
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        val fragmentManager = activity.supportFragmentManager
        // After the activity's state has been saved, show() would throw, so the dialog waits in
        // the queue until the next ON_RESUME.
        if (fragmentManager.isStateSaved) {
            return
        }
        val next = pending.removeAt(0)
        showing = next
        next.show(fragmentManager, next.javaClass.name)
    }
}
