/*
 * Shows a centered dialog with one award's picture and its "name x count" label, built from an
 * AwardDetail passed in through the fragment arguments. newInstance stores the parcel under
 * IntentParamKey.BEAN.name, and initViews reads it back under that same key. If the arguments or
 * the parcel are missing, no view is filled and neither button gets a click handler.
 */
package com.galravan.kaco.core.dialog

import android.os.Bundle
import android.view.Gravity
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.bean.beans.AwardDetail
import com.galravan.kaco.common.constant.IntentParamKey
import com.galravan.kaco.common.suger.loadImage
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.core.R
import kotlinx.android.synthetic.main.dialog_common_award.*

class CommonAwardDialog : BaseDialogFragment() {

    override fun order() = 20

    override fun configDialog() {
        setDialogSize(Gravity.CENTER, 30)
    }

    override fun getLayoutId(): Int = R.layout.dialog_common_award

    override fun initViews() {
        arguments?.run {
            getParcelable<AwardDetail>(IntentParamKey.BEAN.name)?.let {
                showAward(it)
                // Both the ok text and the close icon only dismiss; neither reports a choice back
                // to the caller.
                okText.onClickNew {
                    dismiss()
                }
                ivClose.onClickNew {
                    dismiss()
                }
            }
        }
    }

    private fun showAward(detail: AwardDetail) {
        sdv_gift.loadImage(detail.awardPic, 90f, 90f)
        // Name and count are joined with a bare "x" and no spaces, so awardName "Rose" with
        // awardCount 3 shows "Rosex3".
        tv_gift_name.text = "${detail.awardName}x${detail.awardCount}"
    }


    companion object Factory {
        /**
         * The dialog is built only from this Bundle, so callers should use this factory rather
         * than the bare constructor.
         */
        fun newInstance(award: AwardDetail): CommonAwardDialog {
            val ret = CommonAwardDialog()

            val bundle = Bundle()
            bundle.putParcelable(IntentParamKey.BEAN.name, award)
            ret.arguments = bundle

            return ret
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
