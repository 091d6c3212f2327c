/*
 * A dialog that confirms account deletion with an SMS code. On setup it asks LoginViewModel to
 * send a code, shows the phone number from mobileBean and drives the resend button from the
 * countdown LiveData. Confirm hands the entered code to the listener and closes; onStop resets the
 * countdown.
 */
package com.galravan.kaco.dialog

import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseVMDialogFragment
import com.galravan.kaco.common.basic.NetState
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.viewmodel.LoginViewModel
import com.galravan.kaco.widget.PasswordView
import kotlinx.android.synthetic.main.layout_delete_account_dialog.*

class DeleteAccountDialog(private val listener: OnConfirmListener? = null) : BaseVMDialogFragment<LoginViewModel>() {

    override fun configDialog() {
        setDialogSize(17, 303)
    }

    override fun initViews() {
        // A dialog the system restores has no listener; its screen opens a new one, so it closes.
        if (listener == null) {
            dismiss()
            return
        }
        mViewModel.mobileBean.observe(this, {
            tv_phone_num.text = it.mobile
        })
        // A code is requested every time the views are set up, so each opening of the dialog sends
        // one.
        mViewModel.sendSmsCodeByDeleteAccount()
        tv_confirm.onClickNew {
            // The code is read from password_view only at this moment; the listener gets it as
            // typed, with no length check here.
            listener.onConfirm(password_view.getPassword())
            dismiss()
        }
        tv_cancel.onClickNew { dismiss() }
        tv_count_down.onClickNew { mViewModel.sendSmsCodeByDeleteAccount() }
        password_view.setPasswordListener(PasswordInputListener())
        // Remaining seconds before the verification code can be requested again
        mViewModel.countdown.observe(this, {
            it?.let {
                // While seconds remain the button is disabled and reads like "reacquire(45)"; at 0
                // it is re-enabled with the plain label. Null values are skipped by let.
                if (it > 0) {
                    tv_count_down.isEnabled = false
                    tv_count_down.text =
                        "${GlobalUtils.getString(R.string.reacquire_code)}($it)"
                } else {
                    tv_count_down.text = "${GlobalUtils.getString(R.string.verification_code)}"
                    tv_count_down.isEnabled = true
                }
            }
        })
    }

    override fun onStop() {
        super.onStop()
        // The countdown is cleared each time the fragment stops.
        mViewModel.resetCountdown()
    }

    override fun showLoadState(state: NetState) {
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_delete_account_dialog
    }


    interface OnConfirmListener {
        fun onConfirm(smsCode: String)
    }


    // Every callback is empty, so typing does nothing until confirm reads the text.
    private class PasswordInputListener : PasswordView.PasswordListener {

        override fun onInputFinished() {}
        override fun onPasswordInput(text: String, isComplete: Boolean) {}
        override fun onPasswordChanged(password: String) {}
    }

}
