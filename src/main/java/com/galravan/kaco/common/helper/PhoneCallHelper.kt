/*
 * Requests microphone permission, plus camera when needVideo is set, and reports the outcome
 * through callback. A grant calls back true. A denial that may still be asked again shows a toast
 * and calls back false. A denial that can no longer be requested calls back false, then shows a
 * dialog that cannot be dismissed by cancelling and that offers to open the app's permission
 * settings.
 */
package com.galravan.kaco.common.helper

import android.Manifest
import android.app.Activity

import com.galravan.kaco.common.R
import com.galravan.kaco.common.base.dialog.MyAlertDialog
import com.galravan.kaco.common.suger.logger
import com.galravan.kaco.common.utils.ForceUtils
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.common.utils.device.PhoneUtils
import com.galravan.kaco.common.utils.permission.rxpermission.RxPermissions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object PhoneCallHelper {

    fun checkPermissions(activity: Activity, needVideo: Boolean, callback: (Boolean) -> Unit = {}) {
        val rxPermissions = RxPermissions(activity)
        // requestEachCombined emits one merged result for all requested permissions, so granted
        // means every requested permission was granted.
        val requestEachCombined =
            if (needVideo) rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
            else rxPermissions.requestEachCombined(Manifest.permission.RECORD_AUDIO)

        requestEachCombined.subscribe { permission ->
            if (permission.granted) {
                // 用户已经同意该权限
                logger("获取权限成功")
                callback(true)
            } else if (permission.shouldShowRequestPermissionRationale) {
                ToastUtils.show(R.string.str_no_permission)
                callback(false)
            } else {
                logger("获取权限被永久拒绝")
                // The callback receives false before the settings dialog appears, so it never
                // waits for the user's choice there.
                callback(false)
                val content = GlobalUtils.getString(R.string.str_access_request_content)

                // The dialog is built on the main dispatcher after a 200 ms delay, using the same
                // activity that requested the permissions.
                GlobalScope.launch(Dispatchers.Main) {

                    delay(200)

                    MyAlertDialog(activity)
                        .showAlertWithOKAndCancelAny(
                            content, okCancelCallback = MyAlertDialog.MyDialogCallback(
                                {
                                    //点击取消
                                }, {
                                    //点击确定
                                    val intent1 = PhoneUtils.getPermissionSetting(activity.packageName)
                                    // The settings intent is started only when
                                    // ForceUtils.activityMatch accepts it, otherwise tapping OK
                                    // does nothing; if starting it fails, the exception goes to
                                    // reportCrash instead of propagating.
                                    if (ForceUtils.activityMatch(intent1)) {
                                        try {
                                            activity.startActivity(intent1)
                                        } catch (e: Exception) {
                                            reportCrash("跳转权限或者默认设置页失败", e)
                                        }
                                    }
                                }
                            ),
                            title = GlobalUtils.getString(R.string.str_access_request_title)
                            , cancelable = false
                        )
                }
            }
        }
    }
}
