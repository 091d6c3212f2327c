/*
 * Presents a centered limited-discount dialog whose countdown comes from a DiscountInfo, either
 * taken from the arguments or fetched by FirstRechargeViewModel. initViews first observes the view
 * model's discount LiveData, then posts the argument value or starts a fetch, so either path
 * updates the countdown text. The recharge button closes the dialog and opens the wallet. The
 * close icon only closes it.
 */
package com.galravan.kaco.common.ui.dialog

import com.galravan.kaco.common.R
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.bean.beans.DiscountInfo
import com.galravan.kaco.common.constant.IntentParamKey
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.TimeUtils
import com.galravan.kaco.common.viewmodel.FirstRechargeViewModel
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

class LimitDiscountDialog : BaseDialogFragment() {

    private val mViewModel by lazy {
        FirstRechargeViewModel(CommonInit.instance.app)
    }

    companion object {
        /**
         * A null info leaves the bundle empty, which makes initViews fetch the discount instead.
         */
        fun newInstance(info: DiscountInfo? = null): LimitDiscountDialog {
            val args = Bundle()
            val fragment = LimitDiscountDialog()
            if (info != null) {
                args.putParcelable(IntentParamKey.BEAN.name, info)
            }

            fragment.arguments = args
            return fragment
        }
    }


    override fun initViews() {
        // Only the countdown is filled from the info here, formatted from its ttl on each non-null
        // emission.
        mViewModel.discountInfoLiveData.observe(this) { it ->
            it?.let { _ ->
                requireView().findViewById<TextView>(R.id.tv_countdown).text = getString(
                    R.string.str_countdown, TimeUtils.countDownTimeDisCountFormat(
                        it.ttl
                    )
                )

            }
        }

        // Registering the observer first means the value posted or fetched here always reaches it.
        val args = arguments?.getParcelable<DiscountInfo>(IntentParamKey.BEAN.name)
        if (args != null) {
            mViewModel.discountInfoLiveData.postValue(args)
        } else {
            mViewModel.getDiscountInfo()
        }

        // The dialog is dismissed before the wallet is opened, so it does not stay over the wallet
        // screen.
        requireView().findViewById<TextView>(R.id.tv_recharge_action).onClickNew {
            dismiss()
            AppHelper.openTouch("my_wallet")
        }
        requireView().findViewById<ImageView>(R.id.iv_popup_close).onClickNew {
            dismiss()
        }

        // Assigning flags replaces the paint's existing flags with strike-through plus
        // anti-aliasing, so the original price shows crossed out.
        requireView().findViewById<TextView>(R.id.tv_original_money).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
    }

    override fun order(): Int {
        return 30
    }

    override fun configDialog() {
        setDialogSize(Gravity.CENTER, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_limit_discount
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
