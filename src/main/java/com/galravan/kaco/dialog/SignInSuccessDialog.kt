/*
 * An XPopup centered popup that shows the awarded image and count passed to its constructor, with
 * an OK button that dismisses it; the layout comes from getImplLayoutId.
 */
package com.galravan.kaco.dialog

import android.content.Context
import android.widget.TextView
import com.galravan.kaco.R
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.ImageUtils
import com.lxj.xpopup.core.CenterPopupView

class SignInSuccessDialog(context: Context, private val awardPic: String, private val num: Int) : CenterPopupView(context) {
    override fun onCreate() {
        ImageUtils.loadImageFitCenter(findViewById(R.id.iv_award_pic), awardPic)
        // num is turned into a string first, so the resource's placeholder receives text.
        findViewById<TextView>(R.id.tv_reward_num).text = context.getString(R.string.str_sign_awards_num, num.toString())
        findViewById<TextView>(R.id.tv_ok).onClickNew {
            dismiss()
        }
    }

    override fun getImplLayoutId() = R.layout.layout_sign_in_success
}
