/*
 * Shows a centered popup announcing a claimed task reward, with the award picture and a reward
 * count formatted through the same awards string the sign-in grid uses; the OK button closes it.
 */
package com.galravan.kaco.dialog

import android.content.Context
import com.galravan.kaco.R
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.ImageUtils
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.android.synthetic.main.dialog_task_get_success.view.*

class TaskGetSuccessDialog(context: Context, private val awardPic: String, private val rewardNum: Int) : CenterPopupView(context) {


    // Views are reached through synthetic bindings on the popup, so this must run after the layout
    // from getImplLayoutId is in place.
    override fun onCreate() {
        tv_reward_num.text = context.getString(com.galravan.kaco.common.R.string.str_sign_awards_num, rewardNum.toString())
        ImageUtils.loadImageFitCenter(iv_task_get, awardPic)
        tv_ok.onClickNew {
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_task_get_success
}
