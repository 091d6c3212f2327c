/*
 * Shows a bottom sheet that hosts a web page, and the page's script can ask the app to send a gift
 * to a target user. newInstance packs the URL, target user and source type into the arguments.
 * onCreate reads the URL, initViews reads the rest and wires up the web view and the view-model
 * observers, and onResume loads the page. A "doLotteryDraw" action from the page becomes a
 * SendChatGiftForm passed to the view model. A successful send calls back into the page's script
 * and may open a result dialog, while business error 1001 opens recharge.
 */
package com.galravan.kaco.common.base.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.WindowManager
import android.webkit.WebView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.R
import com.galravan.kaco.common.base.BaseBottomSheetFragment
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.basic.ResponseError
import com.galravan.kaco.common.bean.beans.LiveGiftDto
import com.galravan.kaco.common.bean.beans.RoomUserChatExtra
import com.galravan.kaco.common.bean.beans.SendGiftResult
import com.galravan.kaco.common.bean.beans.TargetUserObj
import com.galravan.kaco.common.bean.forms.SendChatGiftForm
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.utils.JsonUtil
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.viewmodel.H5ViewModel
import com.galravan.kaco.common.widgets.ActionBean
import com.galravan.kaco.common.widgets.BaseWebView
import com.galravan.kaco.common.widgets.WebViewAdapter

class H5Fragment : BaseBottomSheetFragment() {

    /**
     * Scoped to this fragment; the web callback calls sendGift on it and initViewModel observes
     * its results.
     */
    private val mViewModel by viewModels<H5ViewModel>()
    private var targetUser: TargetUserObj? = null
    /**
     * Set once in onCreate but loaded on every onResume, so the page reloads each time the sheet
     * resumes.
     */
    private var mUrl: String = ""

    /**
     * Starts empty, is overwritten from the arguments in initViews, and becomes the last field of
     * each gift form.
     */
    var sourceType: String = ""

    private fun initViewModel() {
        mViewModel.apply {
            // The fragment itself is the lifecycle owner, so results are delivered only while it
            // is at least started.
            sendGiftSuccess.observe(this@H5Fragment, object : Observer<SendGiftResult> {
                override fun onChanged(it: SendGiftResult) {
                    (requireView().findViewById(R.id.webView) as BaseWebView).loadUrl("javascript:__onGetSendGiftResult__()")
                    // Both conditions are needed: a result with prizeBeans 0 and a non-empty
                    // prizeList only triggers the script call above.
                    if (it.prizeBeans > 0L && it.prizeList.isNotEmpty()) {
                        val bundle = Bundle()
                        bundle.putSerializable("EggHitSumResult", it)
                        // The dialog is resolved by router path, and the safe cast below means a
                        // result that is not a BaseDialogFragment is simply not shown.
                        val fragment = ARouter.getInstance().build("/core/fragment/EggResultFragment").with(bundle).navigation()
                        (fragment as? BaseDialogFragment)?.show(this@H5Fragment.childFragmentManager, "EggResultFragment")
                    }
                }
            })
            // The error LiveData is nullable on the view model, and null throwables it emits are
            // ignored.
            sendGiftError?.observe(this@H5Fragment, object : Observer<Throwable?> {
                override fun onChanged(it: Throwable?) {
                    it?.let {
                        sendGiftError(it)
                    }
                }
            })
        }
    }

    private fun loadUrl(url: String) {
        (requireView().findViewById(R.id.webView) as BaseWebView).loadUrl(url)
    }

    private fun sendGiftError(it: Throwable) {
        if (it is ResponseError) {
            // Other codes, and errors that are not ResponseError, are dropped without any
            // feedback.
            if (it.busiCode == 1001) { // business code 1001 leads to the recharge page
                try {
                    AppHelper.openTouch("Recharge")
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun getHeight(): Int {
        return dp2px(527)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_h5
    }

    override fun initViews() {
        // Missing arguments leave an empty source type and a null target user, and a null target
        // user later stops any gift from being sent.
        sourceType = arguments?.getString("source_type") ?: ""
        targetUser = arguments?.getSerializable("USER") as? TargetUserObj
        val extra = RoomUserChatExtra()
        extra.headPic = SessionUtils.getHeaderPic()
        extra.senderId = SessionUtils.getUserId()
        extra.nickname = SessionUtils.getNickName()
        extra.sex = SessionUtils.getSex()
        extra.targetUserObj = targetUser
        // The sender is described from session data and handed to the view model before the page
        // can request a gift.
        mViewModel.userInfo = extra

        initViewModel()
        // A transparent background with zero alpha lets the sheet show only the page content.
        requireView().findViewById<BaseWebView>(R.id.webView).setBackgroundColor(0x00000000)
        requireView().findViewById<WebView>(R.id.webView).background?.alpha = 0
        requireView().findViewById<WebView>(R.id.webView).isScrollContainer = false
        requireView().findViewById<WebView>(R.id.webView).isVerticalScrollBarEnabled = false
        requireView().findViewById<WebView>(R.id.webView).isHorizontalScrollBarEnabled = false
        requireView().findViewById<BaseWebView>(R.id.webView).setWebViewListener(object : WebViewAdapter() {
            override fun perFormAppAction(actionBean: ActionBean) {
                when (actionBean.action) {
                    "doLotteryDraw" -> {
                        // A null or empty param map does nothing.
                        if (actionBean.param?.isNotEmpty() == true) {
                            try {
                                // A missing or non-Int "times" returns from perFormAppAction
                                // without sending anything.
                                val times = actionBean.param!!.get("times") as? Int ?: return
                                // A missing "giftInfo" throws here, and the catch below only
                                // prints the exception.
                                val giftName = actionBean.param!!.get("giftInfo") as String? ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
                                val liveGiftDto = JsonUtil.deserializeAsObject(giftName, LiveGiftDto::class.java)
                                // A null target user id also returns early, so no form is built.
                                val sendChatGiftForm =
                                        SendChatGiftForm(targetUser?.userId ?: return, liveGiftDto.chatGiftId, times, "False", liveGiftDto.prodType, sourceType)
                                mViewModel.sendGift(sendChatGiftForm, liveGiftDto)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            }
        })
    }


    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off dimming behind the sheet, but only if a dialog window already exists at this
        // point.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        mUrl = arguments?.getString("web_url", "") ?: ""
    }

    override fun onResume() {
        super.onResume()
        loadUrl(mUrl)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.dialog_bottom_bottom_style)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The bundle keys must match the ones read in onCreate and initViews, and the source type
         * defaults to "Chat".
         */
        fun newInstance(url: String, targetUser: TargetUserObj, sourceType: String = "Chat"): H5Fragment {
            val fragment = H5Fragment()
            val bundle = Bundle()
            bundle.putString("web_url", url)
            bundle.putString("source_type", sourceType)
            bundle.putSerializable("USER", targetUser)
            fragment.arguments = bundle
            return fragment
        }
    }
}
