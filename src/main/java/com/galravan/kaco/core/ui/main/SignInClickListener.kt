/*
 * Shared, stateless click handler; each click passes sign_in_dialog_fragment to
 * AppHelper.openTouch.
 */
package com.galravan.kaco.core.ui.main

import android.view.View

import com.galravan.kaco.common.helper.AppHelper

/**
 * 签到点击监听
 */
internal object SignInClickListener :  (View) -> Unit {
    override fun invoke(view: View) {
        AppHelper.openTouch("sign_in_dialog_fragment")
    }
}
