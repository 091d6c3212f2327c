/*
 * Shows the account and security screen: a mobile-binding entry and at most one linked-login row
 * (Facebook, Google or Apple). Each time the screen resumes it asks AccountAndSecurityViewModel to
 * reload the settings. The observer set up in initViews receives each result and passes it to
 * refreshSettings, which updates the rows. Tapping the binding entry opens
 * BindPhoneNumberActivity.
 */
package com.galravan.kaco.ui.safe

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer

import com.galravan.kaco.R
import com.galravan.kaco.activity.BindPhoneNumberActivity
import com.galravan.kaco.common.base.BaseVMActivity
import com.galravan.kaco.common.bean.beans.UserAccountSetting
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show

import kotlinx.android.synthetic.main.activity_account_and_security.*

class AccountAndSecurityActivity : BaseVMActivity<AccountAndSecurityViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_account_and_security

    override fun isRegisterEventBus(): Boolean = false

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        // Opens the phone-binding screen; refreshSettings disables this same view once the account
        // reports a bound number.
        tv_bind_mobile.onClickNew {
            startActivity(Intent(this,BindPhoneNumberActivity::class.java))
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        headerActionView.textTitle.text = getString(com.galravan.kaco.common.R.string.str_setting_action_account_and_security)
        observeSettings()
    }

    private fun observeSettings() {
        // The observer is tied to this activity's lifecycle; a null value is skipped, so the rows
        // keep whatever the last settings set.
        mViewModel.accountSettingLiveData.observe(this, Observer<UserAccountSetting> { setting ->
            setting ?: return@Observer
            refreshSettings(setting)
        })
    }

    private fun refreshSettings(setting: UserAccountSetting){
        // Both branches set text and enabled state, so a change in bindMobile between loads is
        // fully reflected either way.
        if (setting.bindMobile){
            tv_bind_mobile.text = getString(com.galravan.kaco.common.R.string.str_account_bound)
            tv_bind_mobile.setEnabled(false)
        }else{
            tv_bind_mobile.text = getString(com.galravan.kaco.common.R.string.str_account_binding)
            tv_bind_mobile.setEnabled(true)
        }
        // Only the row matching loginType is shown; for example "Google" shows the Google row and
        // hides the other two. "Mobile" and any unmatched value hide all three, and matching is
        // exact and case-sensitive.
        when(setting.loginType){
            "Facebook"-> {
                ll_account_facebook.show()
                ll_account_google.hide()
                ll_account_apple.hide()
            }
            "Google"->{
                ll_account_google.show()
                ll_account_facebook.hide()
                ll_account_apple.hide()
            }
            "Apple"->{
                ll_account_apple.show()
                ll_account_google.hide()
                ll_account_facebook.hide()
            }
            "Mobile"->{
                ll_account_facebook.hide()
                ll_account_google.hide()
                ll_account_apple.hide()
            }
            else->{
                ll_account_facebook.hide()
                ll_account_google.hide()
                ll_account_apple.hide()
            }
        }
    }

    // Reloading on every resume lets the screen show a number bound in BindPhoneNumberActivity
    // after navigating back.
    override fun onResume() {
        super.onResume()
        mViewModel.loadAccountSettings()
    }
}
