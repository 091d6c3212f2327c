/*
 * Full-screen wait indicator with a fixed layout and no behaviour of its own; showDialog never
 * shows it twice.
 */
package com.galravan.kaco.common.base.dialog

import android.app.Activity
import com.galravan.kaco.common.R
import com.galravan.kaco.common.base.AppBaseDialog

/**
 * 网络请求时的等待框，点外部和返回键都不能关闭
 */
class LoadingDialog(context: Activity) : AppBaseDialog(context, false, R.style.BaseLoadingDialog) {

    override val layoutId: Int
        get() = R.layout.dialog_base_loading

    fun showDialog() {
        // The isShowing check makes repeated calls harmless.
        if (!isShowing) {
            show()
        }
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initEvents() {
    }

    override fun onClick(v: android.view.View?) {
    }
}
