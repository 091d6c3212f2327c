/*
 * Shows a dialog that lets the user either start a voice or video call with another user or send
 * that user a call invitation, and shows the price of the call. newInstance packs the arguments,
 * and initViews copies the target id and source into the view model. initViews then sets the
 * titles for the call type, puts the state page into loading and asks the view model for the
 * price. The observers registered first switch the page to error or content and fill in the price
 * texts. Both action buttons hand the request to app-wide view models and then close the dialog.
 */
package com.galravan.kaco.common.fragment

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.R
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.bean.beans.NetCallPriceBean
import com.galravan.kaco.common.bean.forms.CallPriceForm
import com.galravan.kaco.common.helper.PhoneCallHelper
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.viewmodel.CallAttentionViewModel
import com.galravan.kaco.common.widgets.statepage.StatePageView

/**
 * 发起或邀请语音/视频通话的弹窗，并显示通话价格
 */
class CallAttentionFragment : BaseDialogFragment() {

    companion object {
        const val VideoCall = "VideoCall"
        const val TargetId = "TargetId"
        const val SOURCE = "SOURCE"
        /**
         * initViews reads these keys back with the defaults false, 0 and an empty string, so a
         * fragment created without this method closes right away.
         */
        fun newInstance(isVideoCall: Boolean, targetId: Long, source: String): CallAttentionFragment {
            val bundle = Bundle()
            bundle.putBoolean(VideoCall, isVideoCall)
            bundle.putLong(TargetId, targetId)
            bundle.putString(SOURCE, source)
            val fragment = CallAttentionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Scoped to this fragment; it keeps the target id and source for the click handlers and
     * exposes the errorState and priceBean LiveData.
     */
    private val mCallAttentionViewModel: CallAttentionViewModel by viewModels()
    /**
     * Set from the arguments in initViews. It picks the titles, whether the beauty entry is shown,
     * the price form type and the call type each button sends.
     */
    private var videoCall = false

    override fun configDialog() {
        setDialogSize(80, 0, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_female_call
    }

    override fun initViews() {
        // The observers are attached before queryPriceData runs at the end of this method, so the
        // state page reacts to that query's result.
        initViewModel()
        videoCall = arguments?.getBoolean(VideoCall, false) ?: false
        mCallAttentionViewModel.targetId = arguments?.getLong(TargetId, 0L) ?: 0L
        mCallAttentionViewModel.source = arguments?.getString(SOURCE, "") ?: ""
        // A target id of zero means there is nobody to call, so the dialog closes before any
        // listeners are set or a price is requested.
        if (mCallAttentionViewModel.targetId == 0L) {
            dismiss()
            return
        }
        // Male users never see the second title; setting its text below does not make it visible
        // again.
        if (SessionUtils.getSex() == "Male") {
            requireView().findViewById<TextView>(R.id.tv_second_title).hide()
        }
        if (videoCall) {
            requireView().findViewById<TextView>(R.id.tv_first_title).setText(GlobalUtils.getString(R.string.initiate_video_call))
            requireView().findViewById<TextView>(R.id.tv_second_title).setText(GlobalUtils.getString(R.string.invite_video_call))
            requireView().findViewById<RelativeLayout>(R.id.rl_beauty).show()
        } else {
            requireView().findViewById<TextView>(R.id.tv_first_title).setText(GlobalUtils.getString(R.string.initiate_voice_call))
            requireView().findViewById<TextView>(R.id.tv_second_title).setText(GlobalUtils.getString(R.string.invite_voice_call))
            requireView().findViewById<RelativeLayout>(R.id.rl_beauty).hide()
        }
        initListener()
        // The loading state lasts until errorState becomes true or a non-null priceBean arrives.
        requireView().findViewById<StatePageView>(R.id.stagePage).showLoading()
        // The price type "Video" or "Voice" matches the call_type value sent when the call starts.
        val callPriceForm = if (videoCall) {
            CallPriceForm("Video", mCallAttentionViewModel.targetId)
        } else {
            CallPriceForm("Voice", mCallAttentionViewModel.targetId)
        }
        // The original price is drawn struck through in grey, so it reads as the fee before the
        // discount.
        requireView().findViewById<TextView>(R.id.tv_origin_price).also { it.paint.flags = Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG }
        requireView().findViewById<TextView>(R.id.tv_origin_price).also { it.paint.color = Color.parseColor("#999999") }
        mCallAttentionViewModel.queryPriceData(callPriceForm)
    }

    private fun initListener() {
        // Starts the call by handing goToPhoneCall a bundle with TYPE "CALLING", the call type,
        // the source and the target user id. The dialog closes afterwards.
        requireView().findViewById<LinearLayout>(R.id.view_call_voice).onClickNew {
            if (videoCall) {
                val bundle = Bundle()
                bundle.putString("TYPE", "CALLING")
                bundle.putString("call_type", "Video")
                bundle.putString("call_source_type", mCallAttentionViewModel.source)
                bundle.putLong("UserId", mCallAttentionViewModel.targetId)
                KacoViewModelManager.phoneCallPrepositionViewModel.goToPhoneCall(bundle)
            } else {
                val bundle = Bundle()
                bundle.putString("TYPE", "CALLING")
                bundle.putString("call_type", "Voice")
                bundle.putString("call_source_type", mCallAttentionViewModel.source)
                bundle.putLong("UserId", mCallAttentionViewModel.targetId)
                KacoViewModelManager.phoneCallPrepositionViewModel.goToPhoneCall(bundle)
            }
            dismiss()
        }
        // Sends the target a "VideoCall" or "VoiceCall" invitation message instead of placing the
        // call.
        requireView().findViewById<LinearLayout>(R.id.view_invite_voice).onClickNew {
            if (videoCall) {
                KacoViewModelManager.kacoViewModel.queryInfoAndSendMessage(mCallAttentionViewModel.targetId, "VideoCall")
            } else {
                KacoViewModelManager.kacoViewModel.queryInfoAndSendMessage(mCallAttentionViewModel.targetId, "VoiceCall")
            }
            dismiss()
        }
        // The preview route opens only from PhoneCallHelper's permission callback. This entry is
        // visible only for video calls.
        requireView().findViewById<RelativeLayout>(R.id.rl_beauty).onClickNew {
            PhoneCallHelper.checkPermissions(requireActivity(), true) {
                ARouter.getInstance().build("/AGORA/activity/PreviewActivity").navigation()
            }
        }
    }


    private fun initViewModel() {
        mCallAttentionViewModel.errorState.observe(this) {
            // Only true shows the error page; false or null leave the current state as it is.
            if (it == true) {
                requireView().findViewById<StatePageView>(R.id.stagePage).showError()
            }
        }
        mCallAttentionViewModel.priceBean.observe(this) {
            // Null values are ignored; a price switches the page to content.
            if (it != null) {
                requireView().findViewById<StatePageView>(R.id.stagePage).showSuccess()
                showViewByData(it)
            }
        }
    }

    private fun showViewByData(callPriceBean: NetCallPriceBean) {
        // With fee 10 and discountFee 5, the struck-through "10" is shown and the intro is
        // formatted from 5 and discountName. With discountFee 0, the intro reads "10/min" and the
        // original price is hidden.
        if (callPriceBean.discountFee > 0) {
            requireView().findViewById<TextView>(R.id.tv_origin_price).text = callPriceBean.fee.toString()
            requireView().findViewById<TextView>(R.id.tv_origin_price).show()
            requireView().findViewById<TextView>(R.id.tv_first_introduce).text =
                getString(R.string.str_discount_fee_info, callPriceBean.discountFee, callPriceBean.discountName)
        } else {
            requireView().findViewById<TextView>(R.id.tv_first_introduce).text = "${callPriceBean.fee}/min"
            requireView().findViewById<TextView>(R.id.tv_origin_price).hide()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
