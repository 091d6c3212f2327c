/*
 * Gives every WebViewListener callback an empty body, so subclasses override only the callbacks
 * they need; getRoomId returns an empty string.
 */
package com.galravan.kaco.common.widgets

open class WebViewAdapter : WebViewListener {
    override fun titleChange(title: String) {
    }

    override fun onLoadComplete() {
    }

    override fun onUrlAction(url: String) {
    }

    override fun getRoomId(): String {
        return ""
    }

    override fun jumpToRecharge() {
    }

    override fun perFormAppAction(actionBean: ActionBean) {
    }
}
