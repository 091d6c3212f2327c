/*
 * Holds the user at a permission screen until camera and microphone access are granted. The header
 * is hidden and the status bar made transparent; tapping the allow button asks for both
 * permissions as one combined result and logs a statistic event. A grant opens MainActivity and
 * closes this screen, a plain denial shows a toast, and a permanent denial opens a confirm dialog
 * that can send the user to this app's permission settings.
 */
package com.galravan.kaco.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.statistics.StatisticManager
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.common.utils.device.PhoneUtils
import com.galravan.kaco.common.utils.permission.rxpermission.RxPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener

class PermissionActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.layout_permission_activity
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        getHeaderActionView().hide()
        StatusBarUtil.setTransparent(this)

        // The statistic event is sent right after the request starts, whatever the user then
        // chooses.
        findViewById<TextView>(R.id.tv_allow).onClickNew {
            requestCameraAndAudio()
            // 上传统计
            StatisticManager.loginEventStatistic("CLICK_AUTHORIZE")
        }
    }

    /**
     * The Disposable returned by subscribe is not stored; the annotation silences the lint check
     * on that ignored result.
     */
    @SuppressLint("CheckResult")
    private fun requestCameraAndAudio() {
        // Both permissions come back as one combined result, checked in order: granted first, then
        // whether the prompt may be shown again, and otherwise the settings path.
        RxPermissions(this)
            .requestEachCombined(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
            .subscribe { permission ->
                when {
                    permission.granted -> {
                        // `permission.name` is granted !
                        // 跳转到主页面
                        val intent = Intent(this, MainActivity::class.java)
                        startActivity(intent)
                        // Finishing keeps this screen out of the back stack, so back from
                        // MainActivity does not return to it.
                        finish()
                    }
                    permission.shouldShowRequestPermissionRationale -> {
                        // Denied permission without ask never again
                        ToastUtils.show(R.string.str_please_grant_permission)
                    }
                    else -> {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        logger.info(getString(R.string.str_permission_is_denied))
                        // Reached when a permission is denied and the system will not show its
                        // prompt again, so only the settings page can grant it.
                        showSettingsDialog()
                    }
                }
            }
    }

    private fun showSettingsDialog() {
        XPopup.Builder(getMContext())
            .asConfirm(getString(R.string.str_notification),
                getString(R.string.str_permission_setting_desc),
                null,
                null,
                object : OnConfirmListener {
                    override fun onConfirm() {
                        // Opens the settings intent PhoneUtils builds for this package; on return,
                        // permissions are asked for again only when the allow button is tapped.
                        startActivity(PhoneUtils.getPermissionSetting(this@PermissionActivity.packageName))
                    }
                },
                null,
                false,
                R.layout.layout_xpop_delete_dynamic_dialog)
            .show()
    }
}
