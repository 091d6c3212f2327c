/*
 * A settings screen that sets its title, shows the app version and sends each row to another
 * activity or a web page. The help center row goes through the view model: a tap sets
 * helpCenterPending and asks for the account settings, and the observer registered in initViews
 * opens the help URL only while that flag is set. Log out is refused with a toast while the
 * VOICE_ON_LINE preference is true. Otherwise an action sheet asks for confirmation, and its log
 * out item posts a LoginOutEvent and closes this screen.
 */
package com.galravan.kaco.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.bean.beans.UserAccountSetting
import com.galravan.kaco.common.bean.events.LoginOutEvent
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.ui.dialog.CommonActionSheetDialog
import com.galravan.kaco.common.ui.web.WebActivity
import com.galravan.kaco.common.utils.ForceUtils
import com.galravan.kaco.common.utils.SharedPreferencesUtils
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.message.activity.MessageSettingActivity
import com.galravan.kaco.ui.safe.AccountAndSecurityActivity
import com.galravan.kaco.ui.safe.AccountAndSecurityViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.android.synthetic.main.activity_setting.*
import org.greenrobot.eventbus.EventBus

class SettingActivity : BaseActivity() {

    /**
     * Created lazily and scoped to this activity, so a load started before a configuration change
     * still reaches the new observer.
     */
    private val viewModel by viewModels<AccountAndSecurityViewModel>()

    /** Set by a help center tap and cleared once the help page has been opened for it. */
    private var helpCenterPending = false

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        headerActionView.textTitle.text = getString(com.galravan.kaco.common.R.string.str_title_setting)

        // Opens the help center once the account settings (with the help URL) have been loaded
        viewModel.accountSettingLiveData.observe(this, Observer<UserAccountSetting> {
            // LiveData hands its latest value to every newly registered observer, but the flag
            // starts false after recreation, so stored settings alone never reopen the help page.
            if (it != null && helpCenterPending) {
                // Cleared before opening, so a later emission of the same settings does not open a
                // second page.
                helpCenterPending = false
                WebActivity.startWeb(this, it.helpUrl, getString(com.galravan.kaco.common.R.string.str_setting_helper_center))
            }
        })
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        tv_version.text = AppHelper.getAppVersionName()
        tv_logout.onClickNew {
            showLogoutDialog()
        }

        view_language_setting.onClickNew {
            val intent = Intent(this@SettingActivity, LanguageSettingsActivity::class.java)
            // The activity is started only when activityMatch returns true; otherwise the tap does
            // nothing.
            if (ForceUtils.activityMatch(intent)) {
                startActivity(intent)
            }
        }

        view_account_and_security.onClickNew {
            val intent = Intent(this@SettingActivity, AccountAndSecurityActivity::class.java)
            if (ForceUtils.activityMatch(intent)) {
                startActivity(intent)
            }
        }

        view_about_us.onClickNew {
            val intent = Intent(this@SettingActivity, AboutUsActivity::class.java)
            if (ForceUtils.activityMatch(intent)) {
                startActivity(intent)
            }
        }

        view_user_agreement.onClickNew {
            WebActivity.startWeb(this, "http://www.product.example/terms.html", getString(com.galravan.kaco.common.R.string.str_setting_product_regulations))
        }

        view_privacy_agreement.onClickNew {
            WebActivity.startWeb(this, "http://www.product.example/privacy.html", getString(com.galravan.kaco.common.R.string.str_setting_privacy_policy))
        }

        view_message_setting.onClickNew {
            val intent = Intent(this@SettingActivity, MessageSettingActivity::class.java)
            if (ForceUtils.activityMatch(intent)) {
                startActivity(intent)
            }
        }

        view_helper_center.onClickNew {
            // With two taps before any result, two loads run; the first result clears the flag and
            // opens one page, and the second result is ignored.
            helpCenterPending = true
            viewModel.loadAccountSettings()
        }
    }

    private fun showLogoutDialog() {
        // The flag reads as false when it has never been stored, so the dialog is shown by
        // default.
        val isVoice = SharedPreferencesUtils.getBoolean("VOICE_ON_LINE", false)
        if(isVoice) {
            ToastUtils.show(com.galravan.kaco.common.R.string.str_voice_connection_now_tip)
        } else {
            // Item 0 is the confirmation message, item 1 the log out action
            val view: BasePopupView = CommonActionSheetDialog(this, arrayOf(CommonActionSheetDialog.ActionSheetItem(getString(com.galravan.kaco.common.R.string.str_dialog_sign_out_message), isCanClick = false),
                CommonActionSheetDialog.ActionSheetItem(getString(com.galravan.kaco.common.R.string.str_log_out))).asList(),
                {
                    // it is the index of the tapped item. Item 0 was built with isCanClick =
                    // false, so only index 1 acts.
                    if (it == 1) {
                        EventBus.getDefault().post(LoginOutEvent())
                        finish()
                    }
                }, false)
            // asCustom applies the builder's settings to the dialog, which is then shown directly.
            XPopup.Builder(this).asCustom(view)
            view.show()
        }
    }

}
