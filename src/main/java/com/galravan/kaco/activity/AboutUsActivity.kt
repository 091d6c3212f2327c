/*
 * Shows the app's About page: the title and the running version name are filled in once in
 * initViews, and two rows open the user agreement and the privacy policy in WebActivity. Each web
 * page gets its title from a string in the common module's resources.
 */
package com.galravan.kaco.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.ui.web.WebActivity

/**
 * 关于我们：应用名、版本号，用户协议与隐私政策的入口（地址与设置页相同）。
 */
class AboutUsActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_about_us

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        headerActionView.textTitle.text = getString(R.string.login_about_us_title)
        // The version text is a format string from resources, with the version name passed in as
        // its argument.
        findViewById<TextView>(R.id.tv_about_version).text =
            getString(R.string.login_about_version, AppHelper.getAppVersionName())
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        // Both rows take their page titles from the common module's R, so the titles match the
        // wording of the strings named for the settings page.
        findViewById<View>(R.id.view_about_user_agreement).onClickNew {
            WebActivity.startWeb(this, "http://www.product.example/terms.html", getString(com.galravan.kaco.common.R.string.str_setting_product_regulations))
        }
        findViewById<View>(R.id.view_about_privacy_agreement).onClickNew {
            WebActivity.startWeb(this, "http://www.product.example/privacy.html", getString(com.galravan.kaco.common.R.string.str_setting_privacy_policy))
        }
    }
}
