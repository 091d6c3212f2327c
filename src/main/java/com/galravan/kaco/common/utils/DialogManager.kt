/*
 * Shows the app's shared prompts from one place: two XPopup confirm dialogs bound to a
 * caller-supplied Activity, and four DialogFragment dialogs attached to the activity that
 * CommonInit reports as current. The fragment methods show through that activity's
 * supportFragmentManager, so they need it to be an AppCompatActivity and otherwise do nothing.
 * Each fragment is shown under a fixed tag, so the fragment manager can find it by that name.
 */
package com.galravan.kaco.common.utils

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.R
import com.galravan.kaco.common.bean.beans.DiscountInfo
import com.galravan.kaco.common.bean.beans.FirstRechargeBean
import com.galravan.kaco.common.fragment.ContentDialogFragment
import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.ui.dialog.FirstRechargeDialog
import com.galravan.kaco.common.ui.dialog.LimitDiscountDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.core.BasePopupView

object DialogManager {
    /**
     * 退出提示
     */
    fun showExitEditPrompt(act:Activity){
        // The cancel button stays visible because isHideCancel is false, and only confirm finishes
        // the activity, while cancel just closes the prompt.
        XPopup.Builder(act)
            .asConfirm(act.getString(R.string.str_dialog_quite_edit_title),act.getString(R.string.str_dialog_quite_edit_content),null,null,object: OnConfirmListener{
                override fun onConfirm() {
                    act.finish()
                }
            },null,false,R.layout.dialog_common_confirm_and_cancel)
            .show()
    }

    /**
     * 强制绑定手机号
     */
    fun showPhoneVerificationPrompt(act:Activity){
        XPopup.Builder(act)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .setPopupCallback(object:SimpleCallback(){
                // Runs on every dismissal, including the back press and outside touch enabled
                // above, so leaving this prompt without binding closes the activity, and the
                // isFinishing check avoids finishing it twice.
                override fun onDismiss(view: BasePopupView?) {
                    if (!act.isFinishing) act.finish()
                }
            })
            .asConfirm(act.getString(R.string.str_dialog_phone_verification_title),act.getString(R.string.str_dialog_phone_verification_content),null,act.getString(R.string.str_bind),object:OnConfirmListener{
                override fun onConfirm() {
                    // Opens the binding screen by route path, and the single-button layout with
                    // isHideCancel true leaves confirm as the only button.
                    ARouter.getInstance().build("/app/activity/BIND_PHONE_NUMBER_ACTIVITY").navigation()
                }
            },null,true,R.layout.dialog_common_confirm_single)
            .show()
    }

    /**
     * 提示
     */
    fun showTipDialog(content:String){
        CommonInit.getInstance().currentActivity.let {
            // A null or non-AppCompat current activity fails this check, and the tip is silently
            // dropped.
            if (it is AppCompatActivity){
                val fragTipDialog = ContentDialogFragment.newInstance(content)
                fragTipDialog.show(it.supportFragmentManager,"ContentDialogFragment")
            }
        }
    }

    fun showLimitDiscountDialog(info:DiscountInfo?=null){
        CommonInit.getInstance().currentActivity.let {
            if (it is AppCompatActivity){
                val fragTipDialog = LimitDiscountDialog.newInstance(info)
                fragTipDialog.show(it.supportFragmentManager,"LimitDiscountDialog")
            }
        }
    }

    fun showFirstRechargeDialog(bean:FirstRechargeBean?=null){
        CommonInit.getInstance().currentActivity.let {
            if (it is AppCompatActivity){
                val fragTipDialog = FirstRechargeDialog.newInstance(bean)
                fragTipDialog.show(it.supportFragmentManager,"FirstRechargeDialog")
            }
        }
    }

    fun showQuickRechargeDialog(){
        CommonInit.getInstance().currentActivity.let {
           // The route is resolved before the activity check, so the fragment is created even when
           // it cannot then be shown, and it is shown only if navigation returned a
           // DialogFragment.
           val fragTipDialog = ARouter.getInstance().build("/common/fragment/QuickRechargeDialogFragment").navigation()
            if (it is AppCompatActivity && fragTipDialog is DialogFragment){
                fragTipDialog.show(it.supportFragmentManager,"RechargeFastDialogFragment")
            }
        }
    }
}
