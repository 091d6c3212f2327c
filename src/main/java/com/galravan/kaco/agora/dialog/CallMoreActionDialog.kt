/*
 * Shows the call's more-actions bottom sheet and reports each chosen action to a listener that
 * setListener replaces or clears. The guarded show lets callers keep one instance and show it
 * again and again.
 */
package com.galravan.kaco.agora.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.galravan.kaco.agora.R
import com.galravan.kaco.common.base.BaseBottomSheetFragment
import com.galravan.kaco.common.suger.onClickNew

/**
 * 通话中的"更多"面板：切换摄像头("camera")、美颜("beauty")；点一项先关闭面板，再把动作交给 ActionListener。
 */
class CallMoreActionDialog : BaseBottomSheetFragment() {

    interface ActionListener {
        fun onActionSelected(action: String)
    }

    private var listener: ActionListener? = null

    fun setListener(listener: ActionListener?) {
        this.listener = listener
    }

    override fun getLayoutId(): Int = R.layout.agora_dialog_call_more_action

    override fun initViews() {
        val root = requireView()
        root.findViewById<View>(R.id.agora_more_camera).onClickNew { select("camera") }
        root.findViewById<View>(R.id.agora_more_beauty).onClickNew { select("beauty") }
        root.findViewById<View>(R.id.agora_more_cancel).onClickNew { dismiss() }
    }

    private fun select(action: String) {
        // The sheet is dismissed before the listener is called, so the action runs while the sheet
        // is already leaving.
        dismiss()
        listener?.onActionSelected(action)
    }

    /**
     * 复用同一个面板：已经显示着时不再重复添加
     */
    fun show(activity: FragmentActivity, tag: String?) {
        // Showing a Fragment that is already added, or showing one after the state has been saved,
        // would throw, so both cases return quietly.
        if (isAdded || activity.supportFragmentManager.isStateSaved) {
            return
        }
        show(activity.supportFragmentManager, tag)
    }
}
