/*
 * Shows a runway message as a dialog that takes no focus and leaves the screen behind it undimmed.
 * newInstance stores the raw JSON string, and both order() and initViews share the TplBean parsed
 * from it. The dialog closes itself when an OnRunwayAnimationEndEvent arrives on the main thread,
 * which works because isRegisterEventBus returns true. It also closes whenever the fragment stops.
 */
package com.galravan.kaco.common.ui.dialog

import android.os.Bundle
import android.view.WindowManager
import com.galravan.kaco.common.R
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.bean.TplBean
import com.galravan.kaco.common.bean.events.OnRunwayAnimationEndEvent
import com.galravan.kaco.common.constant.IntentParamKey
import com.google.gson.Gson
import kotlinx.android.synthetic.main.dialog_run_way_message.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RunWayMessageDialog : BaseDialogFragment() {

    /**
     * Gson parses the JSON on first access, so a malformed string fails at whichever of order() or
     * initViews reads it first.
     */
    private val tplBean by lazy { Gson().fromJson(arguments?.getString(IntentParamKey.MESSAGE.name), TplBean::class.java) }

    companion object {
        fun newInstance(runwayMessage: String): RunWayMessageDialog {
            val bundle = Bundle()
            bundle.putString(IntentParamKey.MESSAGE.name, runwayMessage)
            val dialog = RunWayMessageDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Each "Chat"-level value is 5000 above its other-level twin. For example, "Chat" with "Game"
     * gives 9969, while any other level with "Game" gives 4969. An unknown or null runwayType
     * falls to 9999 or 4999.
     */
    override fun order(): Int {
        return when {
            tplBean.context?.runwayLevel == "Chat" -> {
                when (tplBean.context?.runwayType) {
                    "Lucky" -> 9979
                    "Game" -> 9969
                    "Normal" -> 9989
                    else -> 9999
                }
            }
            else -> {
                when (tplBean.context?.runwayType) {
                    "Lucky" -> 4979
                    "Game" -> 4969
                    "Normal" -> 4989
                    else -> 4999
                }
            }
        }
    }

    override fun configDialog() {
        setDialogSize(48, 0, 44, offsetY = 38)
        dialog?.window?.apply {
            attributes.apply {
                // A plain assignment replaces every existing flag with FLAG_NOT_FOCUSABLE alone.
                // Key input then goes to the window behind.
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            }
            // Removes the dim so the content underneath stays fully visible while the runway
            // plays.
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_run_way_message
    }

    override fun initViews() {
        // Checks the raw string first, so the dialog closes and returns before tplBean is ever
        // parsed.
        arguments?.getString(IntentParamKey.MESSAGE.name) ?: let {
            dismiss()
            return
        }
        runway_view.loadLastRunwayMessage(tplBean)

    }

    override fun needEnterAnimation(): Boolean {
        return false
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnimationEndEvent(event: OnRunwayAnimationEndEvent) {
        dismiss()
    }

    /**
     * Dismissing on stop means a runway message is not left showing when the host comes back.
     */
    override fun onStop() {
        super.onStop()
        dismiss()
    }

}
