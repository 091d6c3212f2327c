/*
 * Withdrawal screen: onResume asks MineViewModel for cash and income info, and LiveData observers
 * fill in the wallet total, the receiving account, the fee text and the submit button state.
 * Typing an amount asks for the fee through applyWithdrawal once an account is chosen. Submitting
 * checks the amount and the account before calling applyCash. The auto-withdraw switch sends
 * "True" or "False" to the view model. The automatic and receivingAccount fields are the state
 * shared between these callbacks.
 */
package com.galravan.kaco.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.basic.NetStateType
import com.galravan.kaco.common.bean.beans.ReceivingAccountBean
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.DialogManager
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.dialog.SelectAccountDialog
import com.galravan.kaco.viewmodel.MineViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlinx.android.synthetic.main.activity_cash.*

class CashActivity : BaseActivity(), TextWatcher {
    private val viewModel: MineViewModel by viewModels()
    // Mirrors the auto-withdraw switch; while true, a fee result does not re-enable the submit
    // button.
    private var automatic: Boolean = false
    // Starts as an empty bean; across this class an accountId below 1 means no usable account is
    // selected.
    private var receivingAccount: ReceivingAccountBean = ReceivingAccountBean()

    override fun getLayoutId(): Int {
        return R.layout.activity_cash
    }

    /**
     * 自动提现是否开启提示
     */
    private fun showAutomaticWithdrawalPrompt() {
        // Reached only when the switch is already on, so confirming turns it off and sends
        // "False".
        XPopup.Builder(mContext).asConfirm(
            null, getString(R.string.str_automatic_withdrawal_Prompt),
            getString(R.string.cancel),
            getString(R.string.sure),
            object : OnConfirmListener {
                override fun onConfirm() {
                    iv_automatic_withdrawal.isSelected = !iv_automatic_withdrawal.isSelected
                    //修改自动提现
                    viewModel.updateAutoWithdraw("False")
                    automatic = iv_automatic_withdrawal.isSelected
                }
            },
            null,
            false, R.layout.layout_view_pop_normal
        ).show()
    }

    /**
     * 默认展示手续费
     */
    private fun showDefaultServiceCharge() {
        // Resets the fee to "0" and disables submit until a cashFee result re-enables it.
        tv_cash_service_charge.show()
        tv_cash_service_charge.text =
            Html.fromHtml(getString(R.string.str_cash_service_charge, "0"))
        tv_cash.isEnabled = false
    }

    // Shown when submit is pressed without an account; confirming opens the feedback screen
    // through ARouter.
    private fun showUnavailableCashPrompt() {
        XPopup.Builder(mContext).asConfirm(
            null, getString(R.string.str_unavailable_cash_Prompt),
            getString(R.string.cancel),
            getString(R.string.sure),
            object : OnConfirmListener {
                override fun onConfirm() {
                    ARouter.getInstance().build("/app/activity/FEEDBACK_ACTIVITY")
                        .navigation(mContext)
                }
            },
            null,
            false, R.layout.layout_view_pop_normal
        ).show()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    // Each edit with non-blank text and an account id of at least 1 requests the fee for that
    // amount; the cashFee observer then updates the text. Otherwise the fee and button go back to
    // their defaults.
    override fun afterTextChanged(s: Editable?) {
        if (!s.isNullOrBlank() && receivingAccount.accountId >= 1) {
            viewModel.applyWithdrawal(tv_cash_number.text.toString(), receivingAccount.accountId)
        } else {
            //默认展示
            showDefaultServiceCharge()
        }
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        //金额解释
        iv_helper.onClickNew {
            DialogManager.showTipDialog(getString(R.string.str_withdrawal_explanation))
        }

        //提现
        tv_cash.onClickNew {
            val jObject = JSONObject()
            jObject["amount"] = tv_cash_number.text.toString()
            jObject["accountId"] = receivingAccount.accountId
            // The amount must be nonzero and no larger than the loaded cash amount, e.g. 50 passes
            // against 120 but 150 does not.
            if (tv_cash_number.text.toString().toInt() != 0
                && tv_cash_number.text.toString().toInt() <= viewModel.cashInfo.value?.amount.toString().toInt()
            ) {
                // The account is checked only after the amount passes, so a bad amount shows the
                // toast first.
                if (receivingAccount.accountId < 1) {
                    showUnavailableCashPrompt()
                } else {
                    viewModel.applyCash(jObject)
                }
            } else {
                ToastUtils.show(R.string.str_withdrawal_amount_incorrectly)
            }
        }

        tv_feedback.onClickNew {
            ARouter.getInstance().build("/app/activity/FEEDBACK_ACTIVITY")
                .navigation(this)
        }

        //选中的账户
        view_select_account.onClickNew {
            val builder = XPopup.Builder(this)
            builder.enableDrag(false)
            // The dialog gets the account list from the latest cashInfo, which is null if nothing
            // has loaded.
            val popupView: BasePopupView = SelectAccountDialog(this,
                viewModel.cashInfo.value?.accountList,
                object : SelectAccountDialog.OnAccountSelectedListener {
                    override fun onAccountSelected(bean: ReceivingAccountBean) {
                        // Label format is payType(payeeAccount), the same as in the cashInfo
                        // observer.
                        view_select_account.text = bean.payType + "(" + bean.payeeAccount + ")"
                        receivingAccount = bean
                        viewModel.setDefaultAccount(bean.accountId)
                        // Changing the account re-requests the fee only when an amount is already
                        // typed.
                        if (tv_cash_number.text.toString().isNotBlank()) {
                            viewModel.applyWithdrawal(
                                tv_cash_number.text.toString(),
                                receivingAccount.accountId
                            )
                        }
                    }
                })
            builder.asCustom(popupView)
            popupView.show()
        }

        tv_cash_max.onClickNew {
            viewModel.cashInfo.value?.let {
                // Rounds the balance down to a multiple of 10, e.g. 137 - 137 % 10 = 130.
                val maxAmount = it.amount - it.amount % 10
                // setText fires afterTextChanged, so the fee for the maximum is requested too.
                tv_cash_number.setText("$maxAmount")
                // Puts the cursor after the last digit of the inserted amount.
                tv_cash_number.setSelection(maxAmount.toString().length)
            }
        }

        //管理收款账户
        tv_manage_accounts.onClickNew {
            this.startActivity(Intent(this, ReceivingAccountActivity::class.java))
        }

        // The watcher is registered only here, so text changes before this point request no fee.
        tv_cash_number.addTextChangedListener(this)

        //开启自动提现
        iv_automatic_withdrawal.onClickNew {
            // Without an account the switch cannot change. Turning it on is immediate, while
            // turning it off goes through the confirmation prompt.
            if (receivingAccount.accountId < 1) {
                ToastUtils.show(getString(R.string.str_no_account_explanation))
            } else {
                if (!iv_automatic_withdrawal.isSelected) {
                    iv_automatic_withdrawal.isSelected = !iv_automatic_withdrawal.isSelected
                    automatic = iv_automatic_withdrawal.isSelected
                    //修改自动提现
                    viewModel.updateAutoWithdraw("True")
                } else {
                    showAutomaticWithdrawalPrompt()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        headerActionView.textTitle.text = getString(R.string.str_cash)
        showDefaultServiceCharge()

        // The fee result enables submit only while auto-withdraw is off.
        viewModel.cashFee.observe(this, {
            tv_cash_service_charge.show()
            tv_cash_service_charge.text =
                Html.fromHtml(
                    getString(
                        R.string.str_cash_service_charge,
                        it.fee.toString()
                    )
                )
            if (!automatic) {
                tv_cash.isEnabled = true
            }
        })

        // Any state other than LOADING hides the waiting dialog.
        viewModel.loadState.observe(this, {
            when (it.state) {
                NetStateType.LOADING -> {
                    showWaiting()
                }
                else -> {
                    hideWaiting()
                }
            }
        })

        // A null cashInfo shows the phone verification prompt and skips the rest.
        viewModel.cashInfo.observe(this, { it ->
            if (it == null) {
                DialogManager.showPhoneVerificationPrompt(this)
                return@observe
            }
            automatic = it.automatic
            // Syncs the switch and the field with the loaded setting.
            iv_automatic_withdrawal.isSelected = automatic
            // The first account in the list becomes the selection, replacing any earlier choice
            // each time cashInfo is delivered.
            if (it.accountList.isNotEmpty()) {
                view_select_account.text =
                    it.accountList[0].payType + "(" + it.accountList[0].payeeAccount + ")"
                receivingAccount = it.accountList[0]
            } else {
                receivingAccount = ReceivingAccountBean()
                view_select_account.text =
                    getString(R.string.str_cash_default_account_none)
            }
            // Submit is enabled only with a typed amount, auto-withdraw off and an account id
            // above 0.
            tv_cash.isEnabled = !(tv_cash_number.text.toString().isBlank()
                    || automatic
                    || receivingAccount.accountId<=0)
        })

        // A false result is ignored, and the screen stays open.
        viewModel.cashApplyResult.observe(this, {
            if (it) {
                ToastUtils.show(R.string.str_withdrawal_success)
                this.finish()
            }
        })

        //获取收益总额
        viewModel.incomeInfo.observe(this, {
            // The income amount is inserted into an HTML-formatted string.
            tv_display_wallet.text =
                Html.fromHtml(
                    getString(
                        R.string.str_wallet_in_cash,
                        it.amount
                    )
                )
        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the account list is reloaded after returning from
        // ReceivingAccountActivity.
        viewModel.loadCashInfo()
        viewModel.loadIncomeInfo()
    }
}
