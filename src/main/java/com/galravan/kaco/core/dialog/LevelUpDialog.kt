/*
 * Shows a level-up banner and an "LV<n>" label for a UserUpLevelBean passed in through the
 * fragment arguments, then closes itself after 1500 ms. The newInstance factory and initViews
 * share IntentParamKey.BEAN.name as the argument key. A levelType of "Charm" selects the charm
 * images, while "User" and any other value, including an unknown one, select the wealth images.
 */
package com.galravan.kaco.core.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.bean.beans.UserUpLevelBean
import com.galravan.kaco.common.constant.IntentParamKey
import com.galravan.kaco.core.R
import kotlinx.android.synthetic.main.dialog_level_up.*

class LevelUpDialog : BaseDialogFragment() {

    override fun order() = 6

    override fun configDialog() {
        // Both dimensions wrap the content, so the dialog is sized by its layout.
        setDialogSize(Gravity.CENTER, width = WindowManager.LayoutParams.WRAP_CONTENT, height = WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun getLayoutId(): Int = R.layout.dialog_level_up

    override fun initViews() {
        arguments?.run {
            getParcelable<UserUpLevelBean>(IntentParamKey.BEAN.name)?.let {
                when (it.levelType) {
                    "Charm" -> {
                        bg_holder.setImageResource(R.mipmap.pic_level_up_bg_charm)
                        level_up_title.setImageResource(R.mipmap.pic_level_up_charm)
                        // The label is always "LV" plus newLevel, so newLevel 5 shows "LV5"
                        // whichever branch runs.
                        tv_level_num.text = "LV${it.newLevel}"
                    }
                    "User" -> {
                        bg_holder.setImageResource(R.mipmap.pic_level_up_bg_wealth)
                        level_up_title.setImageResource(R.mipmap.pic_level_up_wealth)
                        tv_level_num.text = "LV${it.newLevel}"
                    }
                    else -> {
                        bg_holder.setImageResource(R.mipmap.pic_level_up_bg_wealth)
                        level_up_title.setImageResource(R.mipmap.pic_level_up_wealth)
                        tv_level_num.text = "LV${it.newLevel}"
                    }
                }
                // The timer runs on bg_holder's message queue and starts only after a bean was
                // read, so a dialog without arguments stays open until it is closed some other
                // way.
                bg_holder?.postDelayed(Runnable {
                    // When the timer fires, dismiss is skipped unless the fragment is at least
                    // STARTED. A dialog that has been stopped by then stays until it is dismissed
                    // elsewhere.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        dismiss()
                    }
                }, 1500)

            }
        }
    }


    companion object Factory {
        fun newInstance(data: UserUpLevelBean): LevelUpDialog {
            val bundle = Bundle()
            bundle.putParcelable(IntentParamKey.BEAN.name, data)

            val ret = LevelUpDialog()
            ret.arguments = bundle
            return ret
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
