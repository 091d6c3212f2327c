/*
 * Reacts to login-state booleans as an RxJava consumer, reloading the web view on each value
 * except the first it sees while the view is flagged as first. The view is held weakly, so once it
 * is collected, each call only logs.
 */
package com.galravan.kaco.common.widgets

import com.galravan.kaco.common.utils.ULog
import io.reactivex.rxjava3.functions.Consumer
import java.lang.ref.WeakReference

/**
 * 当前登录状态为true表示已经登录，如果为false表示未登录
 */
class StaticConsumer(webView: BaseWebView) : Consumer<Boolean> {
    private var mWebViewRef: WeakReference<BaseWebView>?

    init {
        mWebViewRef = WeakReference(webView)
    }

    override fun accept(aBoolean: Boolean) {
        ULog.i("当前的登录状态改变了：" + aBoolean)
        if (mWebViewRef != null) {
            val webView = mWebViewRef!!.get()
            if (webView != null) {
                //如果不是第一次进入就需要重新加载一下
                if (!webView.isFirst()) {
                    webView.reload()
                }
                // Cleared after the check, so the first value only clears the flag and later
                // values reload.
                webView.setFirst(false)
            }
        }
    }
}
