/*
 * Shows a looping wait animation while a fast match runs and reacts to the match result pushed
 * through MessageProcessor. A "Success" result is stored and the phone call screen is opened,
 * while a "Timeout" result shows an optional toast and closes the screen. When EventBus then
 * delivers PhoneCallStartEvent, the stored result is handed to MatchSuccessActivity and this
 * screen closes. The back icon closes the screen and posts CancelMatchEvent, and onDestroy
 * unregisters the result processor.
 */
package com.galravan.kaco.core.ui.match

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.bean.beans.FastMatchResultBean
import com.galravan.kaco.common.bean.events.CancelMatchEvent
import com.galravan.kaco.common.bean.events.PhoneCallStartEvent
import com.galravan.kaco.common.message_dispatch.MessageProcessor
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.NavigateUtils
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.common.widgets.live.WebpGifView
import com.galravan.kaco.core.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatchProgressActivity : BaseActivity() {

    /**
     * Set only by a "Success" result, so if PhoneCallStartEvent arrives before one,
     * MatchSuccessActivity receives a null extra.
     */
    private var matchResult: FastMatchResultBean? = null

    override fun getLayoutId() = R.layout.act_match_progress

    override fun initEvents(rootView: View) {
        val ivBack: ImageView = findViewById(R.id.iv_back)
        ivBack.onClickNew {
            finish()
            // finish() does not stop this block, so the cancel event is still posted after the
            // screen is asked to close.
            EventBus.getDefault().post(CancelMatchEvent())
        }

        // Registered with this activity as the key, which is what removeProcessors(this) in
        // onDestroy uses to drop it.
        MessageProcessor.registerEventProcessor(this,
            object : MessageProcessor.FastMatchResultProcessor {
                override fun process(data: FastMatchResultBean) {
                    // Any type other than "Success" or "Timeout" is ignored and the screen stays
                    // open.
                    if (data.type == "Success") {
                        // Stored before opening the call screen because onPhoneCallStartEvent
                        // forwards this value later.
                        matchResult = data
                        NavigateUtils.openPhoneCallActivity(
                            data.userInfo.userId,
                            callType = data.callType,
                            callSourceType = "FastMatch",
                            bizId = data.bizId
                        )
                    } else if (data.type == "Timeout") {
                        // An empty or whitespace-only message skips the toast, but the screen
                        // still closes.
                        if (!data.toastMsg.isBlank()) {
                            ToastUtils.show(data.toastMsg)
                        }
                        finish()
                    }
                }
            })
    }

    override fun initViews(rootView: View, bundle: Bundle?) {

        StatusBarUtil.setTransparent(this)
        headerActionView.hide()

        val ivMatchProgress: WebpGifView = findViewById(R.id.iv_match_gif)
        ImageUtils.loadWebpImageLocal(ivMatchProgress, R.mipmap.pic_match_progress, Int.MAX_VALUE)
    }

    override fun onDestroy() {
        super.onDestroy()
        MessageProcessor.removeProcessors(this)
    }

    /**
     * Delivered on the main thread, so startActivity and finish run on the UI thread; it only
     * fires because isRegisterEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPhoneCallStartEvent(event: PhoneCallStartEvent) {
        val intent = Intent(mContext, MatchSuccessActivity::class.java)
        intent.putExtra("KEY_FAST_MATCH_RESULT", matchResult)
        startActivity(intent)
        finish()
    }

    override fun isRegisterEventBus() = true
}
