/*
 * Click handler for a floating message view: it opens the private conversation with the sender
 * through an ARouter route, passing user id, nickname and head picture in a Bundle, then removes
 * the floating view.
 */
package com.galravan.kaco.common.manager

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.bean.beans.RoomUserChatExtra

private class OpenMessageConversationClick(

    private val messageUser: RoomUserChatExtra,
    private val layoutView: View,
    private val systemService: WindowManager
) :
    Function1<View, Unit> {

    override fun invoke(v: View) {
        val targetUserId = messageUser.userId
        val bundle = Bundle().apply {
            putLong("TargetUserId", targetUserId.toLong())
            putString("NICKNAME", messageUser.nickname)
            putString("HeaderPic", messageUser.headPic)
        }
        ARouter.getInstance().build("/message/activity/PrivateConversationActivity").with(bundle)
            .navigation()
        // Checked so that removeView is not called on a view that is already gone, for example one
        // taken down by RemoveMessageLayoutTask.
        if (layoutView.isAttachedToWindow) {
            systemService.removeView(layoutView)
        }
    }
}
