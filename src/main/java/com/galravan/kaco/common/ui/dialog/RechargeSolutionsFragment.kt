/*
 * Shows a confirm-and-cancel dialog with a hidden title, whose body text and two button labels
 * come from a SolutionsPopBean. The confirm button opens the bean's URL in the system browser, and
 * both buttons then dismiss the dialog. Create it through newInstance, so the lazy bean lookup
 * finds its argument.
 */
package com.galravan.kaco.common.ui.dialog

import android.os.Bundle
import com.galravan.kaco.common.R
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.bean.beans.SolutionsPopBean
import com.galravan.kaco.common.constant.IntentParamKey
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import kotlinx.android.synthetic.main.dialog_common_confirm_and_cancel.*

class RechargeSolutionsFragment  : BaseDialogFragment() {

    // Read on first access from the Parcelable stored by newInstance. If that argument is missing,
    // this is null: the layout keeps its own texts and confirm passes a null URL on.
    private val solutionsPopBean by lazy { arguments?.getParcelable<SolutionsPopBean>(IntentParamKey.BEAN.name) }

    companion object {
        fun newInstance(bean : SolutionsPopBean) : RechargeSolutionsFragment{
            val bundle = Bundle()
            val dialog = RechargeSolutionsFragment()
            bundle.putParcelable(IntentParamKey.BEAN.name, bean)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun configDialog() {
        setDialogSize(17, 36)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_common_confirm_and_cancel
    }

    override fun initViews() {
        tv_title.hide()
        solutionsPopBean?.let {
            tv_content.text = it.content
            tv_cancel.text = it.leftBtn
            tv_confirm.text = it.rightBtn
        }
        tv_cancel.onClickNew {
            dismiss()
        }
        // Opens the browser before calling dismiss, so the click does both in one step.
        tv_confirm.onClickNew {
            AppHelper.openSystemBrowser(solutionsPopBean?.rightBtnUrl)
            dismiss()
        }
    }

    override fun order(): Int {
        return 50
    }
}
