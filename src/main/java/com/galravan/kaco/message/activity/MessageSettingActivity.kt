/*
 * Shows the notification settings screen and keeps three on/off switches in step with stored
 * preferences. initViews reads each boolean preference into the selected state of its icon.
 * initEvents wires taps that flip the icon and commit the new state under the same key, so the key
 * strings in both methods must match exactly. The push reminder row opens the system notification
 * settings. onResume re-reads whether notifications are enabled and updates the status text, so
 * the screen is current after the user returns from system settings.
 */
package com.galravan.kaco.message.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.constant.BusiConstant
import com.galravan.kaco.common.helper.reportCrash
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.ForceUtils
import com.galravan.kaco.common.utils.NotificationUtils
import com.galravan.kaco.common.utils.SPUtils
import com.galravan.kaco.message.R

/**
 * 通知设置
 */
class MessageSettingActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.act_message_setting
    }

    /**
     * Each switch row uses the same pattern: toggle the icon's selected flag, then persist that
     * flag, so the icon is both the display and the source of the stored value.
     */
    override fun initEvents(rootView: View) {
        super.initEvents(rootView)

        val messagePushRemind = findViewById<LinearLayout>(R.id.message_push_remind)
        messagePushRemind.onClickNew {
            // The helper returns an intent that is launched only when its action is non-empty and
            // some activity can handle it; otherwise the tap does nothing.
            val intent = NotificationUtils.gotoNotificationSetting(this@MessageSettingActivity)
            if (!TextUtils.isEmpty(intent.action)) {
                if (ForceUtils.activityMatch(intent)) {
                    try {
                        // A failed launch is reported through reportCrash rather than thrown, so
                        // the settings screen stays open.
                        startActivityForResult(intent, BusiConstant.NOTIFICATION_REQUEST_CODE)
                    } catch (e: Exception) {
                        reportCrash("跳转通知页失败", e)
                    }
                }
            }
        }

        val llMessageShake = findViewById<LinearLayout>(R.id.ll_message_shake)
        llMessageShake.onClickNew {
            // The flip must happen before the commit, because the commit reads the icon's new
            // selected state rather than computing it separately.
            findViewById<ImageView>(R.id.iv_message_shake).isSelected = !findViewById<ImageView>(R.id.iv_message_shake).isSelected
            SPUtils.commitBoolean("Msg_Vibrate", findViewById<ImageView>(R.id.iv_message_shake).isSelected)
        }

        val llMessagePrivateMsg = findViewById<LinearLayout>(R.id.ll_message_private)
        llMessagePrivateMsg.onClickNew {
            findViewById<ImageView>(R.id.iv_message_private).isSelected = !findViewById<ImageView>(R.id.iv_message_private).isSelected
            SPUtils.commitBoolean("msg_private_remind", findViewById<ImageView>(R.id.iv_message_private).isSelected)
        }

        val llMessageInner = findViewById<LinearLayout>(R.id.ll_message_inner)
        llMessageInner.onClickNew {
            findViewById<ImageView>(R.id.iv_message_inner).isSelected = !findViewById<ImageView>(R.id.iv_message_inner).isSelected
            SPUtils.commitBoolean("INNER_NOTIFY_MESSAGE", findViewById<ImageView>(R.id.iv_message_inner).isSelected)
        }

    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        headerActionView.textTitle.text = getString(R.string.str_notifications_title)
        // Each preference defaults to true, so every switch shows as on until the user turns it
        // off once.
        findViewById<ImageView>(R.id.iv_message_shake).isSelected = SPUtils.getBoolean("Msg_Vibrate", true)
        findViewById<ImageView>(R.id.iv_message_inner).isSelected = SPUtils.getBoolean("INNER_NOTIFY_MESSAGE", true)
        findViewById<ImageView>(R.id.iv_message_private).isSelected = SPUtils.getBoolean("msg_private_remind", true)
    }

    override fun onResume() {
        // Checked on every resume, not only at creation, so changes made in the system settings
        // page appear when the user comes back.
        val isOpen = NotificationUtils.areNotificationsEnabled(this)
        super.onResume()

        val textPushStatus: TextView = findViewById(R.id.tv_message_push_status)
        textPushStatus.text = if (isOpen) {
            getString(R.string.str_has_been_set)
        } else {
            getString(R.string.str_has_not_been_set)
        }

    }
}
