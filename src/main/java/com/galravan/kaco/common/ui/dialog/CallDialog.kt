/*
 * Shows an incoming-call prompt built from a NetCallBean passed in the fragment arguments. It
 * shows the caller's avatar, background and nickname, a voice or video tip with its animation, and
 * the per-minute price, struck through when a free card applies. Reject refuses through the shared
 * PhoneCallViewModel. Accept stops any live publishing, checks permissions, accepts the call,
 * joins the channel and opens the call screen. In both cases GlobalDialogManager closes the
 * dialog. While the dialog exists, TopDialogManager.remindShow is true, and a "CALL_CLOSE" state
 * from the view model closes it.
 */
package com.galravan.kaco.common.ui.dialog

import android.graphics.Paint
import android.os.Bundle
import android.text.TextPaint
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.galravan.kaco.common.R
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.bean.beans.NetCallBean
import com.galravan.kaco.common.bean.forms.StopLiveForm
import com.galravan.kaco.common.constant.IntentParamKey
import com.galravan.kaco.common.helper.PhoneCallHelper
import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.manager.GlobalDialogManager
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.manager.TopDialogManager
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.loadImage
import com.galravan.kaco.common.suger.loadImageNoResize
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.viewmodel.PhoneCallViewModel
import com.facebook.drawee.view.SimpleDraweeView

class CallDialog : BaseDialogFragment() {

    /**
     * This is the app-wide view model from KacoViewModelManager, so refuse and accept act on
     * shared call state, not on state owned by this dialog.
     */
    private val mVoiceChatViewModel: PhoneCallViewModel = KacoViewModelManager.phoneCallViewModel

    private fun initViewModel() {
        // initViewModel runs on every onStart, so this fragment's earlier observers are removed
        // first to avoid duplicate callbacks.
        mVoiceChatViewModel.currentVoiceState.removeObservers(this)
        mVoiceChatViewModel.currentVoiceState.observe(this) { state ->
            when(state) {
                "CALL_CLOSE" -> {
                    // Only "CALL_CLOSE" is handled; every other state is ignored.
                    GlobalDialogManager.closeDialog()
                }
            }
        }
    }

    override fun configDialog() {
        setDialogSize(Gravity.CENTER, 0, 0, 27)
    }

    override fun getLayoutId() = R.layout.dialog_call

    override fun initViews() {
        // If the argument is missing or is not a NetCallBean, msg is null and no view is bound.
        val msg = arguments?.getSerializable(IntentParamKey.MESSAGE.name) as? NetCallBean
        msg?.let { info ->
            //头像
            requireView().findViewById<SimpleDraweeView>(R.id.sdv_call_header).loadImage(info.callerInfo.headPic, 120f, 120f)
            //背景
            requireView().findViewById<SimpleDraweeView>(R.id.sdv_bg).loadImageNoResize(info.callerInfo.backPic)
            //昵称
            requireView().findViewById<TextView>(R.id.tv_call_nickname).text = info.callerInfo.nickname
            // Any callType other than exactly "Video" is shown as a voice call.
            if (info.callType == "Video") {
                requireView().findViewById<TextView>(R.id.tv_call_tips).text = GlobalUtils.getString(R.string.inviting_you_video_call)
                requireView().findViewById<LottieAnimationView>(R.id.lottie_call_action_ani).setAnimation("json/ani_call_video_big.json")
            } else {
                requireView().findViewById<TextView>(R.id.tv_call_tips).text = GlobalUtils.getString(R.string.inviting_you_voice_call)
                requireView().findViewById<LottieAnimationView>(R.id.lottie_call_action_ani).setAnimation("json/ani_call_voice_big.json")
            }
            //Price
            requireView().findViewById<TextView>(R.id.tv_price).text = info.beans.toString() + GlobalUtils.getString(R.string.per_min)
            // The value must equal "True" exactly; "true" or null takes the else branch.
            if (info.videoFree == "True") {
                requireView().findViewById<ImageView>(R.id.iv_card).show()
                requireView().findViewById<TextView>(R.id.tv_card).show()
                requireView().findViewById<TextView>(R.id.tv_price).paint.isAntiAlias = true
                requireView().findViewById<TextView>(R.id.tv_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                // This assignment replaces the flags set above, leaving strike-through plus
                // anti-alias.
                requireView().findViewById<TextView>(R.id.tv_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or TextPaint.ANTI_ALIAS_FLAG
            } else {
                requireView().findViewById<ImageView>(R.id.iv_card).hide()
                requireView().findViewById<TextView>(R.id.tv_card).hide()
                // Setting the flags to 0 clears any strike-through left on the price paint.
                requireView().findViewById<TextView>(R.id.tv_price).paint.flags = 0
            }
            //拒绝
            requireView().findViewById<LinearLayout>(R.id.ll_close).onClickNew {
                // The refusal is reported to the view model before the dialog is closed.
                mVoiceChatViewModel.refuseVoice()
                GlobalDialogManager.closeDialog()
            }
            //接受
            requireView().findViewById<LinearLayout>(R.id.ll_receive).onClickNew {
                // If a live stream is being published, it is stopped before the call is taken.
                if (KacoViewModelManager.publishViewModel.publishing) {
                    KacoViewModelManager.publishViewModel.liveStop(StopLiveForm(), false)
                    KacoViewModelManager.publishViewModel.setVoiceFinish()
                }
                // Accept acts only when mType is "CALLED"; otherwise the click does nothing and
                // the dialog stays open.
                if (mVoiceChatViewModel.mType.equals("CALLED")) {
                    // If there is no current activity, the dialog closes without accepting.
                    CommonInit.instance.getCurrentActivity()?.let { activity ->
                        PhoneCallHelper.checkPermissions(activity, info.callType == "Video") { has ->
                            if (has) {
                                //接受通话
                                mVoiceChatViewModel.acceptVoice()
                                // This runs only when permissions are granted; if they are denied,
                                // nothing is accepted and the dialog stays open.
                                mVoiceChatViewModel.joinChannel()

                                val data = Bundle()
                                // Marks the navigation data with "CALLED", the same value mType
                                // was checked against above.
                                data.putString("TYPE", "CALLED")
                                KacoViewModelManager.phoneCallPrepositionViewModel.goToPhoneCall(data)
                                GlobalDialogManager.closeDialog()
                            }
                        }
                    } ?: GlobalDialogManager.closeDialog()
                }
            }

            requireView().findViewById<ImageView>(R.id.ivWebClose).onClickNew {
                // The top close icon reuses the reject button's click, so it takes the same
                // refusal path.
                requireView().findViewById<LinearLayout>(R.id.ll_close)?.performClick()
            }

            //底部 action 的panel
            requireView().findViewById<LinearLayout>(R.id.match_indicator_panel).visibility =
                if (info.sourceType != "FastMatch") View.GONE else View.VISIBLE


        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the flag set in onStart, so remindShow stays true only while this dialog
        // exists.
        TopDialogManager.remindShow = false

    }

    override fun onStart() {
        super.onStart()
        TopDialogManager.remindShow = true
        // Outside touches are ignored, and the key listener consumes the back key, so the user
        // must accept or reject.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        // The observer is registered here, so it is active only once the dialog has started.
        initViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(msg: NetCallBean): CallDialog {
            val arg = Bundle()
            // Stored as Serializable under the MESSAGE key, which is the same key initViews reads
            // back.
            arg.putSerializable(IntentParamKey.MESSAGE.name, msg)
            val fragment = CallDialog()
            fragment.arguments = arg
            return fragment
        }
    }
}
