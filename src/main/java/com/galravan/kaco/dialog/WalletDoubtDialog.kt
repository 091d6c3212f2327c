/*
 * Explains a wallet balance in a dialog fragment by showing paid and free diamond counts; the
 * factory stores them in the arguments bundle and initViews reads them back under the same keys.
 */
package com.galravan.kaco.dialog

import android.os.Bundle
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.suger.onClickNew
import kotlinx.android.synthetic.main.dialog_wallet_doubt.*

class WalletDoubtDialog : BaseDialogFragment() {
    companion object Factory {
        /**
         * Passing the counts through arguments rather than constructor parameters keeps them when
         * the system recreates the fragment.
         */
        fun newInstance( paidDIamonds: Long, freeDiamonds: Long) = WalletDoubtDialog().apply {
            val bundle = Bundle()
            bundle.putLong("PAID_DIAMONDS", paidDIamonds)
            bundle.putLong("FREE_DIAMONDS", freeDiamonds)
            arguments = bundle
        }
    }

    override fun configDialog() {
        setDialogSize(17, 36, 224)
    }

    override fun initViews() {
        // Without any arguments the safe call yields null and the text reads "null"; with
        // arguments but a missing key the default 0 is shown.
        tv_diamond_paid.text = (arguments?.getLong("PAID_DIAMONDS", 0)).toString()
        tv_diamond_free.text = (arguments?.getLong("FREE_DIAMONDS", 0)).toString()
        // The confirm button only dismisses the dialog; it changes no wallet state.
        tv_confirm.onClickNew {
            dismiss()
        }
    }

    override fun getLayoutId() = R.layout.dialog_wallet_doubt

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
