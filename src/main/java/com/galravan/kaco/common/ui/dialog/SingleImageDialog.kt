/*
 * Shows one advertisement image taken from an AdInfoBean passed as a Serializable argument. The
 * image is drawn at twice the size ImageHelper reports for its URL. A tap runs the bean's touch
 * action through AppHelper, then closes the dialog.
 */
package com.galravan.kaco.common.ui.dialog

import android.os.Bundle
import com.galravan.kaco.common.R
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.bean.beans.AdInfoBean
import com.galravan.kaco.common.constant.IntentParamKey
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.helper.ImageHelper
import com.galravan.kaco.common.suger.loadImageNoResize
import com.galravan.kaco.common.suger.onClickNew
import kotlinx.android.synthetic.main.dialog_single_image.*

class SingleImageDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(bean : AdInfoBean): SingleImageDialog {
            val bundle = Bundle()
            val dialog = SingleImageDialog()
            bundle.putSerializable(IntentParamKey.BEAN.name, bean)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun configDialog() {
        setDialogSize(17, -2, -2)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_single_image
    }

    override fun initViews() {
        // Dismisses and returns when no bean was stored, so the cast on the next line only runs
        // with an argument present.
        arguments?.getSerializable(IntentParamKey.BEAN.name) ?: let { dismiss(); return }
        val bean = arguments?.getSerializable(IntentParamKey.BEAN.name) as AdInfoBean
        val activeImgSize = ImageHelper.getActiveImgSize(bean.imgUrl)
        iv_active_gif.apply {
            // Index 0 is width and index 1 is height. For example, a reported size of [100, 150]
            // gives a 200 by 300 view.
            layoutParams.width = activeImgSize[0] * 2
            layoutParams.height = activeImgSize[1] * 2
            loadImageNoResize(bean.imgUrl)
        }.onClickNew {
            AppHelper.openTouch(bean.touchType,bean.touchValue)
            dismiss()
        }
    }

    override fun order(): Int {
        return 70
    }
}
