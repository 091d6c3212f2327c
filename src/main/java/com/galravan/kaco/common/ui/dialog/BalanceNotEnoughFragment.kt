/*
 * Shows a centred confirm-or-cancel prompt telling the user their balance is too low. It fills the
 * generic confirm-and-cancel layout with its own title, body and a recharge label. Cancel only
 * dismisses; confirm asks AppHelper to open "Recharge", then dismisses.
 */
package com.galravan.kaco.common.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

import com.galravan.kaco.common.R
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.suger.onClickNew

class BalanceNotEnoughFragment : BaseDialogFragment() {

    override fun configDialog() {
        setDialogSize(Gravity.CENTER, 36)
    }

    override fun getLayoutId() = R.layout.dialog_common_confirm_and_cancel

    override fun initViews() {
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.str_dialog_balance_not_enough_title)
        requireView().findViewById<TextView>(R.id.tv_content).text = getString(R.string.str_dialog_balance_not_enough_content)
        // Only the texts are set here; the layout itself is the generic confirm-and-cancel one.
        requireView().findViewById<TextView>(R.id.tv_confirm).text = getString(R.string.recharge)

        requireView().findViewById<TextView>(R.id.tv_cancel).onClickNew {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.tv_confirm).onClickNew {
            // openTouch is called before dismiss, so the recharge request is made while this
            // dialog is still attached.
            AppHelper.openTouch("Recharge")
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * No arguments are needed, but an empty Bundle is still attached.
         */
        fun newInstance(): BalanceNotEnoughFragment {
            val arg = Bundle()
            val fragment = BalanceNotEnoughFragment()
            fragment.arguments = arg
            return fragment
        }
    }

    /**
     * Value this dialog reports to the base class's order hook.
     */
    override fun order() = 60
}
