/*
 * create stores the action list and listener directly on a new or reused instance. initViews then
 * inflates one TextView per action into the container. These values are plain fields, not fragment
 * arguments, so a dialog recreated by the system shows no rows and has no listener.
 */
package com.galravan.kaco.common.base.dialog

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.galravan.kaco.common.R
import com.galravan.kaco.common.base.BaseBottomSheetFragment
import com.galravan.kaco.common.bean.beans.BottomAction

/**
 * 底部操作列表：每行显示 BottomAction.tag，点一行先关闭弹窗，再把这一项交给 OnActionListener。
 */
class BottomActionDialog : BaseBottomSheetFragment() {

    interface OnActionListener {
        fun operate(action: BottomAction)
    }

    private var actions: List<BottomAction> = emptyList()
    private var listener: OnActionListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_base_bottom_action

    override fun initViews() {
        // If the layout has no container, the dialog shows without rows.
        val container: LinearLayout = requireView().findViewById<LinearLayout?>(R.id.base_action_container) ?: return
        // Clearing first stops rows from piling up when a reused dialog builds its view again.
        container.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        actions.forEach { action ->
            val item = inflater.inflate(R.layout.item_base_bottom_action, container, false) as TextView
            item.text = action.tag
            item.setOnClickListener {
                // The dialog closes before the listener runs, so the listener can open another
                // dialog straight away.
                dismiss()
                listener?.operate(action)
            }
            container.addView(item)
        }
    }

    fun show(activity: FragmentActivity, tag: String?) {
        show(activity.supportFragmentManager, tag)
    }

    companion object {
        /**
         * 传入已有的弹窗时复用它，否则新建
         */
        fun create(dialog: BottomActionDialog?, list: List<BottomAction>, listener: OnActionListener): BottomActionDialog {
            // When a dialog is reused, its list and listener are replaced.
            val actionDialog = dialog ?: BottomActionDialog()
            actionDialog.actions = list
            actionDialog.listener = listener
            return actionDialog
        }
    }
}
