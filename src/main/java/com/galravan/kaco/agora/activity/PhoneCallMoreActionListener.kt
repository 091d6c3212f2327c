/*
 * Action listener tied to a PhoneCallActivity. "camera" switches the Agora camera, "beauty" shows
 * the beauty settings dialog through the activity's fragment manager, and any other action string
 * is ignored.
 */
package com.galravan.kaco.agora.activity

import com.galravan.kaco.agora.dialog.BeautySettingDialogFragment
import com.galravan.kaco.agora.dialog.CallMoreActionDialog
import com.galravan.kaco.common.agora.AgoraManager

internal class PhoneCallMoreActionListener(private val activity: PhoneCallActivity) : CallMoreActionDialog.ActionListener {

    override fun onActionSelected(action: String) {

        when (action) {
            "camera" -> AgoraManager.mVideoManager.switchCamera()
            "beauty" -> {
                BeautySettingDialogFragment.create(false)
                    .show(activity.supportFragmentManager, "BeautySettingDialogFragment")
            }
        }

    }

}
