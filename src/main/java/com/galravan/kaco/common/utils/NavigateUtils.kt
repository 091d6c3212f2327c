/*
 * Opens the private chat screen through an ARouter path, or starts a call after a permission
 * check. The call path asks PhoneCallHelper for permissions against the current activity. Once
 * they are granted, it hands a bundle to the shared phoneCallPrepositionViewModel instead of
 * routing directly.
 */
package com.galravan.kaco.common.utils

import android.os.Bundle

import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.helper.PhoneCallHelper
import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.manager.KacoViewModelManager

object NavigateUtils {
    /**
     * 打开私聊界面
     * userId用户id   nickname用户昵称    headerPic用户头像
     */
    fun openConversationActivity(userId: Long, nickname: String?, headerPic: String?) {
        val bundle = Bundle()
        bundle.putLong("TargetUserId", userId)
        bundle.putString("NICKNAME", nickname)
        bundle.putString("HeaderPic", headerPic)

        ARouter.getInstance().build("/message/activity/PrivateConversationActivity")
            .with(bundle)
            .navigation()
    }

    /**
     * 检查通话权限，授权后进入通话
     */
    fun openPhoneCallActivity(
        userId: Long,
        type: String = "CALLING",
        callType: String = "Video",
        callSourceType: String = "Chat",
        bizId: String = "",
    ) {
        // Throws if no activity is current. Video permission is requested only when callType is
        // exactly "Video".
        PhoneCallHelper.checkPermissions(  CommonInit.getInstance().currentActivity!!, needVideo = callType == "Video") { granted ->
            if (granted) {
                val bundle = Bundle()
                bundle.putString("TYPE", type)
                bundle.putString("call_type", callType)
                bundle.putString("call_source_type", callSourceType)
                bundle.putLong("UserId", userId)
                bundle.putString("bizId", bizId)
                KacoViewModelManager.phoneCallPrepositionViewModel
                    .goToPhoneCall(bundle)
            }
        }
    }
}
