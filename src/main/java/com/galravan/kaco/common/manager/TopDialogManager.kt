/*
 * Shows top-of-screen prompts for incoming calls and IM messages. showMessageDialog handles each
 * received Rong message. It first stores a simulated system message holding the sender's tips.
 * Then, unless either in-call preference flag is set, it turns a call-invite CustomMessage into a
 * NetCallMatchInviteBean for showCallMatchDialog. That dialog is a non-focusable card: its
 * gestures either reject the invite and close it or start the call, and it closes itself after ten
 * seconds. showCallDialog instead hands a plain NetCallBean to GlobalDialogManager.
 */
package com.galravan.kaco.common.manager

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GestureDetectorCompat
import com.galravan.kaco.common.R
import com.galravan.kaco.common.base.dialog.CustomDialogFragment
import com.galravan.kaco.common.bean.beans.ChatInviteBean
import com.galravan.kaco.common.bean.beans.NetCallBean
import com.galravan.kaco.common.bean.beans.NetCallMatchInviteBean
import com.galravan.kaco.common.bean.beans.RoomUserChatExtra
import com.galravan.kaco.common.bean.beans.TargetUserObj
import com.galravan.kaco.common.bean.message.CustomMessage
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.suger.loadImage
import com.galravan.kaco.common.suger.onTouch
import com.galravan.kaco.common.ui.dialog.CallDialog
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.JsonUtil
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.SharedPreferencesUtils
import com.galravan.kaco.common.utils.ULog
import com.galravan.kaco.common.utils.device.VibratorUtil
import com.facebook.drawee.view.SimpleDraweeView
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlin.properties.Delegates

object TopDialogManager {

    var remindShow = false

    val logger = ULog.getLogger("TopDialogManager")

    var inChat: Boolean by Delegates.observable(initialValue = false) { _, _, _ -> }

    /**
     * Wraps the call in a CallDialog and lets GlobalDialogManager show it, passing a one-entry
     * list that names the agora PhoneCallActivity class.
     */
    fun showCallDialog(call: NetCallBean) {
        val callDialog: CallDialog = CallDialog.newInstance(call)
        val excludeClazz: MutableList<String> =
            mutableListOf("com.galravan.kaco.agora.activity.PhoneCallActivity")
        GlobalDialogManager.showDialog(callDialog, excludeClazz)
    }

    /**
     * Vibrates first, then builds the invite card. The card is shown only when the current
     * activity is an AppCompatActivity, so on any other activity the phone vibrates but nothing
     * appears.
     */
    fun showCallMatchDialog(call: NetCallMatchInviteBean, callSourceType: String) {
        VibratorUtil.vibrate(200,CommonInit.instance.context)
        val callDialog = CustomDialogFragment.newInstance(
            CustomDialogFragment.FDBuilder(layoutContent = { R.layout.dialog_top_video_match },
                preShow = { dialog ->
                    dialog.setDialogSize(24 * 2, 8, WindowManager.LayoutParams.WRAP_CONTENT)
                    dialog.dialog?.window?.apply {
                        // Setting flags outright leaves FLAG_NOT_FOCUSABLE as the only flag on
                        // these attributes, so key input stays with the activity beneath.
                        // FLAG_DIM_BEHIND is cleared too, so that activity is not darkened.
                        attributes.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    }

                },
                doAction = { dialog, contentView ->
                    contentView.findViewById<SimpleDraweeView>(R.id.sdv_header)
                        .loadImage(call.friendHeadPic, 28 * 2f, 28 * 2f)
                    contentView.findViewById<TextView>(R.id.tv_nickname).text = call.friendNickname
                    val content = call.content
                    contentView.findViewById<TextView>(R.id.tv_content).text = content
                    if (call.callType == "Video") {
                        // Only the exact callType "Video" gets the video icon; every other value,
                        // including "Voice" from showMessageDialog, shows the voice icon.
                        contentView.findViewById<ImageView>(R.id.iv_action)
                            .setImageResource(R.mipmap.icon_msg_video_invite)
                    } else {
                        contentView.findViewById<ImageView>(R.id.iv_action)
                            .setImageResource(R.mipmap.icon_msg_voice_invite)
                    }
                    val detector =
                        GestureDetectorCompat(contentView.context, object : GestureDetector.SimpleOnGestureListener() {
                            // Set once the card starts closing, because one upward swipe can raise
                            // several onScroll calls and then onFling, and each of them calls
                            // closeAction.
                            private var closeTag = false

                            /**
                             * 关闭 防止多次调用 抽离方法
                             */
                            private fun closeAction() {
                                if (!closeTag) {
                                    closeTag = true
                                    // With an empty inviteId no reject is sent, but the card is
                                    // still dismissed.
                                    if (call.inviteId.isNotEmpty()){
                                        KacoViewModelManager.phoneCallViewModel.rejectMatch(call.inviteId,call.friendId )
                                    }
                                    dialog.dismiss()
                                }
                            }

                            // Returning true on the down event is what lets GestureDetector go on
                            // to report scroll, fling and single tap for this gesture.
                            override fun onDown(e: MotionEvent?): Boolean {
                                return true
                            }

                            override fun onFling(
                                e1: MotionEvent?,
                                e2: MotionEvent?,
                                velocityX: Float,
                                velocityY: Float
                            ): Boolean {
                                logger.info("velocityX=${velocityX}  velocityY=${velocityY}")
                                // Screen y grows downward, so a negative velocityY is an upward
                                // fling: -1500 closes the card, 800 does not.
                                if (velocityY < 0) {
                                    closeAction()
                                }
                                return super.onFling(e1, e2, velocityX, velocityY)
                            }

                            override fun onScroll(
                                e1: MotionEvent?,
                                e2: MotionEvent?,
                                distanceX: Float,
                                distanceY: Float
                            ): Boolean {
                                logger.info("distanceX=${distanceX}  distanceY=${distanceY}")
                                // distanceY is the previous y minus the current y since the last
                                // onScroll, so a positive value means upward movement. 12 px up
                                // closes the card; 8 px up or any downward drag does not.
                                if (distanceY > 10) {
                                    closeAction()
                                }
                                return super.onScroll(e1, e2, distanceX, distanceY)
                            }


                            // A tap accepts instead of rejecting. It packs the call into a Bundle
                            // with TYPE CALLING and the given source type, asks the preposition
                            // view model to start the call, and dismisses without calling
                            // rejectMatch.
                            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                                val bundle = Bundle().apply {
                                    putString("TYPE", "CALLING")

                                    putString("call_type", call.callType)
                                    putString("call_source_type", callSourceType)
                                    putLong("UserId", call.friendId)
                                    putString("call_invite_id", call.inviteId)
                                }
                                KacoViewModelManager.phoneCallPrepositionViewModel.goToPhoneCall(bundle)
                                dialog.dismiss()
                                return super.onSingleTapUp(e)
                            }
                        })
                    contentView.onTouch { _: View, motionEvent: MotionEvent ->
                        return@onTouch detector.onTouchEvent(
                            motionEvent
                        )
                    }
                    contentView.postDelayed({
                        // After 10000 ms the card closes without rejecting. The state-loss variant
                        // avoids an exception if the host activity has already saved its state by
                        // then.
                        dialog.dismissAllowingStateLoss()
                    }, 10000)

                })
        )
        val currentActivity = CommonInit.instance.getCurrentActivity()
        if (currentActivity is AppCompatActivity) {
            val supportFragmentManager = currentActivity.supportFragmentManager
            callDialog.show(supportFragmentManager, callDialog.javaClass.name)
        }
    }

    fun showMessageDialog(msg: Message) {
        // Messages sent by this client are ignored entirely.
        if (msg.messageDirection == Message.MessageDirection.SEND) {
            return
        }
        val messageUser: RoomUserChatExtra? = GlobalUtils.getMessageUser(msg)
        messageUser?.let {
            // When the sender's chat extra has non-empty tips, a simulated SYSTEM_MESSAGE carrying
            // them is placed in the private conversation with that sender, before any popup check
            // runs.
            val it22 = it.tips
            if (it22 != null && it22.isNotEmpty()) {
                val userObj = TargetUserObj().apply {
                    headPic = SessionUtils.getHeaderPic()
                    nickname = SessionUtils.getNickName()
                    userId = SessionUtils.getUserId()
                    sex = SessionUtils.getSex()
                    country = SessionUtils.getCountry()
                }
                val extra = RoomUserChatExtra().apply {
                    headPic = it.headPic
                    senderId = it.userId
                    nickname = it.nickname
                    targetUserObj = userObj
                    // userAbcd holds AppHelper.getMD5 of the sender id written as a decimal
                    // string.
                    userAbcd = AppHelper.getMD5("${it.userId}")
                }
                val senderId = "${it.userId}"
                // The sender id string is passed as both of the first two arguments, and the last
                // argument is the current time plus 100 ms.
                RongCloudManager.sendSimulateMessage(
                    senderId,
                    senderId,
                    extra,
                    Conversation.ConversationType.PRIVATE,
                    "SYSTEM_MESSAGE",
                    it.tips!!,
                    false,
                    System.currentTimeMillis() + 100
                )
            }

        }
        //当前正在聊天中
        if (SharedPreferencesUtils.getBoolean("VOICE_ON_LINE",false)
            || SharedPreferencesUtils.getBoolean("ANONYMOUS_VOICE_ON_LINE",false)
        ) {
            // Either flag being true ends the method here, after the tips message has already been
            // posted, so no invite card is shown during a call.
            logger.info("当前正在通话中 不执行弹窗")
            return
        }
        val findResumeActivity = CommonInit.instance.getCurrentActivity()
        val content = msg.content
        // Only a CustomMessage of type MessageInvite whose context text contains VideoCall or
        // VoiceCall is parsed as a ChatInviteBean.
        if (content is CustomMessage){
           val message= content
            if (message.type == "MessageInvite") {
                if (message.context.contains("VideoCall") || message.context.contains("VoiceCall") ){
                    val chatInviteBean =
                        JsonUtil.deserializeAsObject(message.context, ChatInviteBean::class.java)
                    if (messageUser != null) {
                        // touchType maps VideoCall to Video and VoiceCall to Voice. Any other
                        // value, such as a context that only mentions VideoCall in its text,
                        // yields null and ends the method.
                        val type = when (chatInviteBean.touchType) {
                            "VideoCall" -> {
                                "Video"
                            }
                            "VoiceCall" -> {
                                "Voice"
                            }
                            else -> {
                                null
                            }
                        }
                        if (type == null) {
                            return
                        }
                        showCallMatchDialog(
                            NetCallMatchInviteBean(
                                type,
                                chatInviteBean.content,
                                messageUser.headPic,
                                messageUser.userId,
                                messageUser.nickname
                            ), "Invite"
                        )
                    }
                }
            }
        }

    }
}
