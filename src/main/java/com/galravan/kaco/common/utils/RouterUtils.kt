/*
 * Opens a screen by its ARouter path, passing where the caller came from in the FROM extra.
 */
package com.galravan.kaco.common.utils

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

object RouterUtils {
    /**
     * 打开我的道具卡页面（体验卡、翻译卡等，在通话体验卡页）；from 记录来源，如 "chat"。
     */
    fun act2OpenMyPropCard(activity: Activity, from: String) {
        // The path string must match the route registered on the target activity.
        ARouter.getInstance().build("/app/activity/CALL_EXPERIENCE_CARD_ACTIVITY")
            .with(Bundle().apply { putString("FROM", from) })
            .navigation(activity)
    }
}
