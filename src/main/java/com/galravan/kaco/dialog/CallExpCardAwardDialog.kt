/*
 * A dialog that tells the user how many call experience cards they received. newInstance puts the
 * amount into the fragment's argument bundle under "call_exp_card_amount", initViews formats it
 * into the title and the card count, and the button closes the dialog.
 */
package com.galravan.kaco.dialog

import android.os.Bundle
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.suger.onClickNew
import kotlinx.android.synthetic.main.layout_call_experience_card_get_dialog.*

/**
 * 获赠通话体验卡窗口
 */
class CallExpCardAwardDialog : BaseDialogFragment() {

    override fun configDialog() {
        setDialogSize(17, 36, 209)
    }
    override fun initViews() {
        // getInt falls back to 0 when the bundle lacks the key; the same value is read again for
        // the next line.
        tv_call_experience_card_title.text = getString(R.string.str_dialog_call_experience_card_title, arguments?.getInt("call_exp_card_amount", 0))
        tv_calling_card_num.text = getString(R.string.str_call_card_num, arguments?.getInt("call_exp_card_amount", 0))
        tv_get_it.onClickNew {
            dismiss()
        }
    }
    override fun getLayoutId(): Int = R.layout.layout_call_experience_card_get_dialog
    override fun order(): Int = 10


    companion object Factory {
        /**
         * Passing the amount through arguments rather than a field keeps it when the system
         * recreates the fragment.
         */
        fun newInstance(callExpCardAmount: Int) = CallExpCardAwardDialog().also {
            it.arguments = Bundle().apply {
                putInt("call_exp_card_amount", callExpCardAmount)
            }
        }
    }
}
