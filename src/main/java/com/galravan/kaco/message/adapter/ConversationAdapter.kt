/*
 * Binds one LocalConversation per row: avatar and name, an online dot from a shared status map, a
 * preview line with its time, and an unread badge. The preview comes from the latest message when
 * MessageKindChecker accepts it, otherwise from the user's showMessage, and a saved draft
 * overrides both. The system notice conversation gets a fixed avatar and title, and its preview is
 * parsed from JSON. The single checker in the companion is also used by MessageUtils2, so both
 * agree on which messages count.
 */
package com.galravan.kaco.message.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.galravan.kaco.common.bean.LocalConversation
import com.galravan.kaco.common.bean.beans.SysMsgContent
import com.galravan.kaco.common.bean.message.CustomMessage
import com.galravan.kaco.common.bean.message.CustomSimulateMessage
import com.galravan.kaco.common.helper.ImageHelper
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.JsonUtil
import com.galravan.kaco.common.utils.MessageFormatUtils
import com.galravan.kaco.common.utils.SPUtils
import com.galravan.kaco.common.utils.TimeUtils
import com.galravan.kaco.message.R
import io.rong.imlib.model.MessageContent
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import io.rong.message.VoiceMessage

/**
 * 会话列表：头像、昵称、在线状态、最新消息（有草稿时显示草稿）、时间和未读数。
 * The system notice conversation ("systemNoticeSender") shows the title of its latest notice.
 */
class ConversationAdapter :
    BaseQuickAdapter<LocalConversation, BaseViewHolder>(R.layout.recycler_item_conversation), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: LocalConversation) {
        val conversation = item.conversation
        val targetId = conversation.targetId ?: ""
        val user = item.showUserInfo
        // A null targetId becomes "", which is treated as an ordinary user row.
        val isSystem = targetId == SYSTEM_NOTICE_SENDER

        val sdvHeader = holder.getView<SimpleDraweeView>(R.id.sdv_header)
        if (isSystem) {
            ImageUtils.loadImageLocal(sdvHeader, R.drawable.message_ic_system_notice)
            holder.setText(R.id.tv_nickname, R.string.message_system_notice)
        } else {
            // The sex-based default avatar is set first, then the remote picture is loaded at 48
            // by 48.
            ImageHelper.setDefaultHeaderPic(sdvHeader, user?.sex ?: "")
            ImageUtils.loadImage(sdvHeader, user?.headPic ?: "", 48f, 48f)
            // An empty or missing nickname falls back to the raw target id.
            holder.setText(R.id.tv_nickname, user?.nickname?.takeIf { it.isNotEmpty() } ?: targetId)
        }

        // 在线状态：chatStatus 查询的结果，0 离线 1 在线 2 忙碌 3 直播
        val statusView = holder.getView<View>(R.id.view_status)
        // System rows get a null status, and so do unknown codes.
        val status = if (isSystem) null else onlineStatusName(lineStatusOf(targetId))
        val statusRes = GlobalUtils.getBorderStatus(status)
        // The dot is hidden when no resource exists for the status or when the status is Offline.
        if (statusRes != null && status != "Offline") {
            statusView.show()
            statusView.setBackgroundResource(statusRes)
        } else {
            statusView.hide()
        }

        // The latest message when it can be shown, otherwise the stand-in message the list found
        val showMessage = user?.showMessage
        // The same test picks both the content and the time, so they come from the same message;
        // without a showMessage, the content is null and the time is 0.
        val content: MessageContent? = if (messageKindChecker.isShowable(conversation.latestMessage)) {
            conversation.latestMessage
        } else {
            showMessage?.content
        }
        val time = if (messageKindChecker.isShowable(conversation.latestMessage)) {
            conversation.sentTime
        } else {
            showMessage?.sentTime ?: 0L
        }

        val tvContent = holder.getView<TextView>(R.id.tv_content)
        // Drafts are read per target id; system rows never show one.
        val draft = if (isSystem) "" else SPUtils.getString(GlobalUtils.getDraftKey(targetId, true), "")
        if (draft.isNotEmpty()) {
            tvContent.text = context.getString(R.string.message_draft_preview, draft)
        } else if (isSystem) {
            val text = (content as? TextMessage)?.content ?: ""
            // The system text message carries JSON; the row shows the title inside its context, or
            // an empty string if parsing yields nothing.
            tvContent.text = MessageFormatUtils.parseJsonFromTextMessage(SysMsgContent::class.java, text)?.context?.title ?: ""
        } else {
            tvContent.text = describe(content)
        }

        // A time of 0 or less leaves the time blank.
        holder.setText(R.id.tv_time, if (time > 0) TimeUtils.formatMessageTime(time, TimeUtils.TIME_FORMAT_YEAR_3) else "")

        val unread = conversation.unreadMessageCount
        val tvUnread = holder.getView<TextView>(R.id.tv_unread_count)
        if (unread > 0) {
            tvUnread.show()
            // Counts above 99 are capped, so 150 shows as "99+".
            tvUnread.text = if (unread > 99) "99+" else unread.toString()
        } else {
            tvUnread.hide()
        }
    }

    /**
     * Null when no status has been stored for this target.
     */
    private fun lineStatusOf(targetId: String): Long? =
        KacoViewModelManager.kacoViewModel.conversationLineStatusMap[targetId]

    private fun onlineStatusName(status: Long?): String? = when (status) {
        0L -> "Offline"
        1L -> "Online"
        2L -> "Busy"
        3L -> "Live"
        else -> null
    }

    /** One line for the message body, as the list shows it. */
    private fun describe(content: MessageContent?): String = when (content) {
        is TextMessage -> content.content ?: ""
        is ImageMessage -> context.getString(R.string.message_preview_picture)
        is HQVoiceMessage, is VoiceMessage -> context.getString(R.string.message_preview_voice)
        is CustomMessage -> when (content.type) {
            "Gift" -> context.getString(R.string.message_preview_gift)
            "MessageInvite" -> context.getString(R.string.message_preview_invite)
            else -> context.getString(R.string.message_preview_emoji)
        }
        is CustomSimulateMessage -> when (content.type) {
            "Voice_Conmmunication_Simulate" -> context.getString(R.string.message_preview_call)
            else -> simulateText(content.context)
        }
        else -> ""
    }

    /** Simulate messages carry their text as a JSON string, or an object with a content field. */
    private fun simulateText(payload: String): String = try {
        // A payload such as {"content":"hi"} yields hi; any other payload is read as a JSON
        // string, and a parse failure yields "".
        if (payload.trim().startsWith("{")) {
            JsonUtil.toJsonMap(payload)["content"]?.toString() ?: ""
        } else {
            JsonUtil.deserializeAsObject(payload, String::class.java) ?: ""
        }
    } catch (e: Exception) {
        ""
    }

    /**
     * Which message bodies the conversation list can show. Bodies the chat screen does not draw
     * (commands, unknown custom types) are skipped; the list then looks back for a showable one.
     */
    class MessageKindChecker {
        /**
         * Custom and simulate messages are showable only when their type is in the companion's
         * sets; everything else, including null, is not.
         */
        fun isShowable(content: MessageContent?): Boolean = when (content) {
            is TextMessage, is ImageMessage, is HQVoiceMessage, is VoiceMessage -> true
            is CustomMessage -> content.type in SHOWABLE_CUSTOM_TYPES
            is CustomSimulateMessage -> content.type in SHOWABLE_SIMULATE_TYPES
            else -> false
        }
    }

    companion object {
        const val SYSTEM_NOTICE_SENDER = "systemNoticeSender"

        /**
         * Types in this set without their own branch in describe, such as Expression_Animation,
         * preview as the emoji text.
         */
        private val SHOWABLE_CUSTOM_TYPES =
            setOf("Gift", "Expression_Animation", "Expression_Privilege", "MessageInvite")
        private val SHOWABLE_SIMULATE_TYPES = setOf("Voice_Conmmunication_Simulate", "Red_Packet")

        /**
         * A single shared instance, also reached through MessageUtils2.
         */
        val messageKindChecker = MessageKindChecker()
    }
}
