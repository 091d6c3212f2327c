/*
 * Shows a short banner for an incoming IM Message with the sender's head picture, nickname and a
 * one-line preview of the content. Like the runway dialog, it takes no focus and does not dim the
 * screen. Tapping it opens the private conversation screen through ARouter, carrying the sender's
 * data. Left alone, it closes itself after 5000 ms.
 */
package com.galravan.kaco.common.ui.dialog

import android.os.Bundle
import android.view.WindowManager
import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.R
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.bean.message.CustomMessage
import com.galravan.kaco.common.constant.IntentParamKey
import com.galravan.kaco.common.suger.loadImage
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.GlobalUtils
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import kotlinx.android.synthetic.main.dialog_top_message.*

class TopMessageDialog : BaseDialogFragment() {

    companion object {
        fun newInstance(msg: Message): TopMessageDialog {
            val bundle = Bundle()
            bundle.putParcelable(IntentParamKey.MESSAGE.name, msg)
            val dialog = TopMessageDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun configDialog() {
        setDialogSize(48, height = 128)
        dialog?.window?.apply {
            attributes.apply {
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            }
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_top_message
    }

    override fun initViews() {
        val msg = arguments?.getParcelable<Message>(IntentParamKey.MESSAGE.name)
        // A missing message or an unresolvable sender both close the dialog before any view is
        // filled.
        msg ?: let { dismiss(); return }
        val user = GlobalUtils.getMessageUser(msg) ?: let { dismiss(); return }
        sdv_header.loadImage(user.headPic, 50f, 50f)
        tv_nickname.text = user.nickname
        // Only text messages show their real text. Images, voice and the listed custom types show
        // fixed labels, and the two expression types share one label. Any other type falls back to
        // the same generic line used for unknown custom types.
        val content = when (msg.content) {
            is CustomMessage -> {
                when ((msg.content as CustomMessage).type) {
                    "MessageInvite" -> "[邀请]"
                    "PostShare" -> "分享给你一条信息"
                    "Gift" -> "[私信礼物]"
                    "Expression_Animation" -> "[表情]"
                    "sendRoom" -> "[传送门]"
                    "Expression_Privilege" -> "[表情]"
                    else -> "你收到一条新消息"
                }
            }
            is ImageMessage -> "[图片]"
            is HQVoiceMessage -> "[语音]"
            is TextMessage -> {
                val message = msg.content as TextMessage
                message.content
            }
            else -> "你收到一条新消息"
        }
        tv_content.text = content
        rootView.onClickNew {
            val id = msg.targetId
            val userId = user.userId
            val bundle = Bundle()
            // The bundle carries the sender's userId, nickname and head picture under literal
            // keys, so the target screen must read these exact names.
            bundle.putLong("TargetUserId", userId)
            bundle.putString("NICKNAME", user.nickname)
            bundle.putString("HeaderPic", user.headPic)
            ARouter.getInstance().build("/message/activity/PrivateConversationActivity")
                .with(bundle)
                .navigation(requireContext())
            dismiss()
        }
        // The timer starts once the views are filled and dismisses the banner 5000 ms later.
        rootView.postDelayed({
            dismiss()
        }, 5000)
    }
}
