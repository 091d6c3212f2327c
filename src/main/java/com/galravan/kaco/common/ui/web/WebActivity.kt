/*
 * Shows a web page inside the app. startWeb packs the address and optional title into the intent;
 * initViews reads them back, attaches a WebViewAdapter listener and only then loads the page. The
 * listener sends title changes to the header, non-web links to the system, and page actions to
 * AppHelper.openTouch or finish. onBackPressed and onDestroy check that the lateinit webView was
 * assigned, so neither throws if it never was.
 */
package com.galravan.kaco.common.ui.web

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.common.R
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.widgets.ActionBean
import com.galravan.kaco.common.widgets.BaseWebView
import com.galravan.kaco.common.widgets.WebViewAdapter

/**
 * App 内浏览器：用 BaseWebView 打开 extra "web_url" 的网页。
 * 标题取 extra "web_title"，没有时跟随网页标题；返回键先在网页里后退。
 */
@Route(path = "/common/activity/WebActivity")
class WebActivity : BaseActivity() {

    companion object {
        const val WEB_URL = "web_url"
        const val WEB_TITLE = "web_title"

        /**
         * Either value may be null: a null or empty url opens the screen without loading anything,
         * and a null title lets the page title show.
         */
        fun startWeb(context: Context, url: String?, title: String? = null) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra(WEB_URL, url)
            intent.putExtra(WEB_TITLE, title)
            // A non-activity context needs a new task to start an activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var webView: BaseWebView

    /** 调用方给的标题；为空时用网页的标题 */
    private var fixedTitle: String = ""

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        webView = findViewById(R.id.web_view)
        // An absent extra becomes "", which titleChange below treats as no fixed title.
        fixedTitle = intent.getStringExtra(WEB_TITLE) ?: ""
        headerActionView.textTitle.text = fixedTitle
        webView.setWebViewListener(object : WebViewAdapter() {
            override fun titleChange(title: String) {
                if (fixedTitle.isEmpty()) {
                    headerActionView.textTitle.text = title
                }
            }

            // Links that are not http(s) (mail, tel, market, app schemes) go to the system.
            override fun onUrlAction(url: String) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: ActivityNotFoundException) {
                    // When no app handles the scheme, the link is dropped and the page stays where
                    // it is.
                    e.printStackTrace()
                }
            }

            override fun jumpToRecharge() {
                AppHelper.openTouch("Recharge")
            }

            // "close" closes the page; any other action is an app touch type whose value is in
            // param "touchValue".
            override fun perFormAppAction(actionBean: ActionBean) {
                val action = actionBean.action ?: return
                if (action == "close") {
                    finish()
                    return
                }
                // For example, param {"touchValue": "vip"} with action "Recharge" calls
                // openTouch("Recharge", "vip", this); a missing param or key passes "".
                AppHelper.openTouch(action, actionBean.param?.get("touchValue")?.toString() ?: "", this@WebActivity)
            }
        })
        // The page loads after the listener is attached, so the first title and link callbacks
        // reach it.
        val url = intent.getStringExtra(WEB_URL)
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        }
    }

    override fun onBackPressed() {
        if (this::webView.isInitialized && webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        if (this::webView.isInitialized) {
            // The listener is cleared first, so no callback reaches this finishing activity while
            // loading stops and the view is torn down.
            webView.setWebViewListener(null)
            webView.stopLoading()
            webView.destroy()
        }
        super.onDestroy()
    }
}
