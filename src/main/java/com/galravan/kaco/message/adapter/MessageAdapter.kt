/*
 * Renders a conversation's messages as three row layouts: the other party's bubble, the user's own
 * bubble, and a centered system or invite notice, chosen by ItemTypeDelegate. convert branches on
 * the row type and then on the content class, dispatching custom messages by their type string. It
 * toggles child views through updateContentVisibility and fills them with the bind helpers. Coin
 * tips under a bubble come from bindCashView, which scans later items in data through
 * calcTimeGapToNext to decide whether a gift has expired. chatUser, playingMessageId,
 * clickListener and showTranslate are set from outside and read on every bind, so changes show
 * only after rows rebind.
 */
package com.galravan.kaco.message.adapter

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.galravan.kaco.common.bean.ChatUser
import com.galravan.kaco.common.bean.TplBean
import com.galravan.kaco.common.bean.beans.ChatBubble
import com.galravan.kaco.common.bean.beans.ChatInviteBean
import com.galravan.kaco.common.bean.beans.FateMatchBean
import com.galravan.kaco.common.bean.beans.IntimateTouchBean
import com.galravan.kaco.common.bean.beans.LiveGiftDto
import com.galravan.kaco.common.bean.beans.RoomUserChatExtra
import com.galravan.kaco.common.bean.beans.SendGiftResult
import com.galravan.kaco.common.bean.message.CustomMessage
import com.galravan.kaco.common.bean.message.CustomSimulateMessage
import com.galravan.kaco.common.bean.message.ExpressionAnimationBean
import com.galravan.kaco.common.bean.message.VoiceCommunicationSimulate
import com.galravan.kaco.common.helper.DensityHelper
import com.galravan.kaco.common.helper.ImageHelper
import com.galravan.kaco.common.init.CommonInit
import com.galravan.kaco.common.interfaces.SystemMessageClickListener
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.logger
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.loadImage
import com.galravan.kaco.common.utils.ForceUtils
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.JsonUtil
import com.galravan.kaco.common.utils.MessageFormatUtils
import com.galravan.kaco.common.utils.MessageUtils
import com.galravan.kaco.common.utils.ScreenUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.TimeUtils
import com.galravan.kaco.common.widgets.draweetext.DraweeSpanTextView
import com.galravan.kaco.common.widgets.emotion.EmojiSpanBuilder
import com.galravan.kaco.message.R
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.span.DraweeSpanStringBuilder
import com.facebook.drawee.span.SimpleDraweeSpanTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.trello.rxlifecycle4.kotlin.bindToLifecycle

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage

import java.io.File
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlin.math.abs

import org.jetbrains.anko.bottomPadding

class MessageAdapter :
    BaseDelegateMultiAdapter<Message, BaseViewHolder>(), UpFetchModule {

    /**
     * Pixel width a 60-second voice clip's spacer reaches. convert scales it linearly by clip
     * duration, so a 30-second clip gets half of dp2px(121).
     */
    private val voiceMaxWidth = dp2px(121)

    init {
        // CustomSimulateMessage types listed here are routed to layout 3. convert's type-3 branch
        // then picks the background, text and click behaviour by the same type strings.
        val systemTypes = arrayOf(
            "PrivateChatRiskWarning",
            "MessageFee",
            "Initim_Attention",
            "SYSTEM_MESSAGE",
            "Red_Packet",
            "COLORFUL_SYSTEM_MESSAGE"
        )

        // Only outgoing CustomMessage rows of these types go to the notice layout. Incoming ones
        // stay on layout 1, where convert's "MessageInvite" branch shows them as an invite card.
        val inviteTypes = listOf("MessageInvite")

        // The numbers 1, 2 and 3 must match what ItemTypeDelegate returns, and the branches in
        // convert that read helper.itemViewType.
        setMultiTypeDelegate(ItemTypeDelegate(systemTypes, inviteTypes))
        getMultiTypeDelegate()?.apply {
            addItemType(1, R.layout.recycler_item_other)
                ?.addItemType(2, R.layout.recycler_item_mine)
                ?.addItemType(3, R.layout.recycler_item_message_system)
        }
        // Taps on these view ids are reported through the base adapter's child-click listener,
        // which the owner of this adapter registers. This class handles none of them itself, apart
        // from the spans and the system-row click set in convert.
        addChildClickViewIds(
            R.id.sdv_header, R.id.iv_send_fail, R.id.sdv_image, R.id.tv_content, R.id.view_bg_gift, R.id.ll_voice,
            R.id.tv_tips_info, R.id.tv_translate, R.id.con_invite
        )
        // Only the text bubble reports long presses.
        addChildLongClickViewIds(R.id.tv_content)
    }

    /**
     * The other party's profile. Every layout-1 row loads its avatar from headPic, and a null user
     * falls back to an empty string.
     */
    var chatUser: ChatUser? = null
    /**
     * messageId of the voice message whose play animation should run. The value -1 matches no
     * message, so every voice row shows the static frame. The caller must rebind rows after
     * changing it.
     */
    var playingMessageId: Int = -1
    /**
     * Receives "VoiceCall" from the Initim_Attention span, and the template's textTouch (or an
     * empty string) when a COLORFUL_SYSTEM_MESSAGE row is tapped.
     */
    var clickListener: SystemMessageClickListener? = null


    /**
     * 计算与之后第一条对方发送的文本/图片/语音消息的发送时间差（毫秒），没有则返回0
     */
    private fun calcTimeGapToNext(message: Message, position: Int): Long {
        // A position of -1 means the caller chose not to scan; gift rows pass it, which leaves
        // their time gap at 0. The loop starts at the message itself, but that entry has the same
        // sender, so it never matches.
        if (position == -1) return 0
        val startTime = message.sentTime
        // 从当前位置开始遍历
        for (i in position until data.size) {
            val nextMessage = data[i]
            val content = nextMessage.content
            if ((content is TextMessage || content is ImageMessage || content is HQVoiceMessage) &&
                message.senderUserId != nextMessage.senderUserId
            ) {
                val endTime = nextMessage.sentTime
                // A later reply with sentTime 0 counts as no reply. For example, a start of 1,000
                // and a reply at 5,000 gives 4,000 ms.
                return if (endTime != 0L) endTime - startTime else 0
            }
        }
        return 0L
    }

    /**
     * 是否展示富文本提示
     * @param showType Sender-仅消息发送方显示 Receiver-仅消息接收方显示 Both-聊天双方都显示
     * @param isSend 当前消息由自己发送的
     */
    private fun shouldShowTips(showType: String, isSend: Boolean) = when (showType) {
        // 发送方:true,接收方:false
        "Sender" -> isSend
        "Receiver" -> !isSend
        "Both" -> true
        else -> false
    }

    /**
     * Builds the blue coin tip. Without sendBack the text is "# +fee discount". With sendBack, "
     * fee" is inserted into the str_fee_give_back format together with sendBackText. The first '#'
     * in the built text is then replaced by a gold coin image.
     */
    private fun renderFeeText(
        simpleDraweeSpanTextView: SimpleDraweeSpanTextView,
        fee: String,
        sendBack: Boolean,
        sendBackText: String = GlobalUtils.getString(R.string.str_send_back),
        discount: String = ""
    ) {
        val content = if (sendBack) {
            " $fee"
        } else {
            "# +$fee $discount"
        }

        val dueeSpanStringBuilder = DraweeSpanStringBuilder(
            if (sendBack) {
                context.getString(
                    R.string.str_fee_give_back,
                    content,
                    sendBackText
                )
            } else {
                content
            }
        ) //图文混排对象

        val draweeHierarchy: GenericDraweeHierarchy = GenericDraweeHierarchyBuilder.newInstance(context.resources)
            .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER) //设置图片的缩放方式
            .build()

        val uri = Uri.parse("res://${context.packageName}/${R.mipmap.icon_coin_gold}")
        val draweeController = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .setAutoPlayAnimations(true)
            .build()

        // indexOf returns -1 when the built text contains no '#'. With sendBack the content itself
        // has none, so any '#' comes from the format string or the fee.
        val idx = dueeSpanStringBuilder.indexOf("#")
        // The span covers the single character at idx and shows the coin at 16×16 dp with resizing
        // turned off.
        dueeSpanStringBuilder.setImageSpan(
            context,
            draweeHierarchy,
            draweeController,
            idx,
            dp2px( 16),
            dp2px( 16),
            false,
            2
        ) //第五和第六个参数设置宽高

        // Blue covers the first content.length characters of the built text. For example, "# +50 "
        // with an empty discount colours 6 characters.
        val index = content.length
        dueeSpanStringBuilder.setSpan(
            ForegroundColorSpan(GlobalUtils.getColor(R.color.text_blue)),
            0,
            index,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        simpleDraweeSpanTextView.setDraweeSpanStringBuilder(dueeSpanStringBuilder)
    }

    /**
     * Gift JSON comes in two shapes. Text containing "countItemList" is read as LiveGiftDto, with
     * its picture, name and count on the top level. Any other text is read as SendGiftResult, with
     * these fields nested in giftInfo. Both shapes fill the same picture, "name*count" label and
     * tips view. Parse errors are printed and swallowed, leaving the views as last bound.
     */
    private fun bindGiftView(
        helper: BaseViewHolder,
        giftDataStr: String,
        animationStarted: Boolean
    ) {
        try {
            // This is a substring test on the raw JSON, not a check of a parsed field.
            if (giftDataStr.contains("countItemList")) {
                try {
                    val giftInfoList = JsonUtil.deserializeAsObject(giftDataStr, LiveGiftDto::class.java)
                    ImageUtils.loadImage(
                        helper.getView<SimpleDraweeView>(R.id.sdv_gift_pic),
                        giftInfoList.pic, 50f, 50f
                    )
                    helper.setText(R.id.tv_detail, "${giftInfoList.giftName}*${giftInfoList.giftCount}")
                    //富文本提示
                    val giftTargetUserObj = giftInfoList.tipsInfo
                    val tipsInfo = helper.getView<DraweeSpanTextView>(R.id.tv_tips_info)
                    bindTipsInfo(tipsInfo, giftTargetUserObj)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                val giftInfoList = JsonUtil.deserializeAsObject(giftDataStr, SendGiftResult::class.java)
                val giftInfo = giftInfoList.giftInfo
                ImageUtils.loadImage(
                    helper.getView<SimpleDraweeView>(R.id.sdv_gift_pic),
                    giftInfo.giftPic, 50f, 50f
                )
                helper.setText(R.id.tv_detail, "${giftInfo.giftName}*${giftInfo.count}")

                val giftTargetUserObj = giftInfoList.tipsInfo
                val tipsInfo = helper.getView<DraweeSpanTextView>(R.id.tv_tips_info)
                bindTipsInfo(tipsInfo, giftTargetUserObj)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 播放猜拳动画
     * @param view 用于显示动画的 SimpleDraweeView。
     * @param result 猜拳结果，可以是 "rock"、"paper" 或其他值（默认为 "scissors"）。
     * @param animationStarted 控制动画是否开始：
     *     true 表示动画已经开始。
     *     false 表示动画还未开始，需要播放。
     * @param position 当前消息的位置。
     */
    private fun playGuessingAnimation(
        message: Message, view: SimpleDraweeView,
        result: String,
        animationStarted: Boolean,
        position: Int
    ) {
        val imageList =
            listOf(R.drawable.pic_guessing_scissors, R.drawable.pic_guessing_rock, R.drawable.pic_guessing_paper)

        // Any result other than "rock" or "paper" shows scissors.
        val resId = when (result) {
            "rock" -> R.drawable.pic_guessing_rock
            "paper" -> R.drawable.pic_guessing_paper
            else -> R.drawable.pic_guessing_scissors
        }

        // interval(0, 200) limited by take(10) emits ticks 0 to 9, one every 200 ms starting at
        // once. ImageFrameConsumer maps the ticks to scissors, rock, paper, scissors and so on. On
        // completion or error the real result is shown, and the message is marked so later binds
        // skip straight to it.
        if (!animationStarted) {
            Observable.interval(0, 200, TimeUnit.MILLISECONDS)
                .take(10)
                .bindToLifecycle(view)//绑定视图生命周期
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ImageFrameConsumer(imageList, view),
                    {
                        ImageUtils.loadImageLocal(view, resId)
                        MessageUtils.setAnimationStarted(message)
                        logger("Message 猜拳 结果1")
                    },
                    {
                        ImageUtils.loadImageLocal(view, resId)
                        MessageUtils.setAnimationStarted(message)
                        logger("Message 猜拳 结果2")
                    }
                )
        } else {
            // Already played: show only the final hand, so scrolling back does not replay the
            // animation.
            ImageUtils.loadImageLocal(view, resId)
            logger("Message 猜拳 结果3")
        }
    }

    private fun bindInviteView(helper: BaseViewHolder, invite: String) {
        try {
            val inviteBean = JsonUtil.deserializeAsObject(invite, ChatInviteBean::class.java)
            val resId = when (inviteBean.touchType) {
                "VoiceCall" -> R.mipmap.icon_msg_voice_invite
                else -> R.mipmap.icon_msg_video_invite
            }
            helper.setText(
                R.id.tv_invite_content,
                EmojiSpanBuilder.buildEmotionSpannable(context, inviteBean.content, false)
            )
                .setText(R.id.tv_action, inviteBean.touchText)
                .setImageResource(R.id.iv_action, resId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The position argument actually receives helper.itemViewType. rl_content and con_invite are
     * looked up only for layout 1; on layout 2 they stay null, and the null-safe calls skip them.
     * A type string not listed below only hides the coin tip and the gift background.
     */
    private fun updateContentVisibility(
        helper: BaseViewHolder,
        type: String,
        position: Int,
        chatBubble: ChatBubble? = null
    ) {
        var rlContent: View? = null
        var conInvite: View? = null


        if (position == 1) {
            rlContent = helper.getView<View>(R.id.rl_content)
            conInvite = helper.getView<View>(R.id.con_invite)
        }

        val tvContent = helper.getView<TextView>(R.id.tv_content)
        val sdvHeader = helper.getView<View>(R.id.sdv_header)
        val sdvImage = helper.getView<View>(R.id.sdv_image)
        val tvPicContent = helper.getView<View>(R.id.tv_pic_content)
        val tvQuebi = helper.getView<View>(R.id.tv_quebi)
        // The coin tip is hidden on every bind, so a recycled row never keeps an old tip.
        // bindCashView and bindVoiceCallView show it again when there is a fee to display.
        tvQuebi.hide()
        val viewBgGift = helper.getView<View>(R.id.view_bg_gift)
        val llVoice = helper.getView<View>(R.id.ll_voice)
        // The gift background is toggled before the when block because GIFT_VIEW is the only type
        // that shows it.
        if (type == "GIFT_VIEW") {
            viewBgGift.show()
        } else {
            viewBgGift.hide()
        }

        when (type) {
            "TEXT_MESSAGE" -> {
                sdvHeader.show()
                if (rlContent != null)
                    rlContent.show()
                tvContent.show()
                tvContent.setTextColor(GlobalUtils.getColor(R.color.black_333))
                // Text rows keep at least a 46 dp bubble width, so very short messages do not
                // shrink the bubble.
                tvContent.minWidth = dp2px(46)
                tvPicContent.hide()
                sdvImage.hide()
                llVoice.hide()
                conInvite?.hide()
            }

            "PIC_MESSAGE" -> {               //图片消息
                sdvHeader.show()
                if (rlContent != null)
                    rlContent.show()
                sdvImage.show()
                tvPicContent.hide()
                tvContent.hide()
                llVoice.hide()
                conInvite?.hide()
            }

            "PIC_MESSAGE_SYSTEM" -> {
                sdvHeader.show()
                rlContent?.hide()
                tvContent.hide()
                sdvImage.hide()
                llVoice.hide()
                tvPicContent.hide()
                conInvite?.hide()
            }

            "SEND_ROOM_VIEW" -> {
                sdvHeader.show()
                rlContent?.hide()
                tvContent.hide()
                tvPicContent.hide()
                sdvImage.hide()
                llVoice.hide()
                conInvite?.hide()
            }

            "Post_Share_View" -> {
                sdvHeader.show()
                rlContent?.hide()
                tvContent.hide()
                tvPicContent.hide()
                sdvImage.hide()
                llVoice.hide()
                conInvite?.hide()
            }

            "ACTION_VIEW" -> {
                // This branch leaves the image, voice and picture-caption views as they were last
                // bound.
                rlContent?.hide()
                tvContent.hide()
                sdvHeader.hide()
                conInvite?.hide()
            }

            "GIFT_VIEW" -> {               //礼物
                sdvHeader.show()
                rlContent?.hide()
                tvContent.hide()
                tvPicContent.hide()
                sdvImage.hide()
                llVoice.hide()
                conInvite?.hide()
            }

            "VOICE_MESSAGE" -> {               //语音消息
                sdvHeader.show()
                rlContent?.show()
                llVoice.show()
                tvPicContent.hide()
                tvContent.hide()
                sdvImage.hide()
                conInvite?.hide()
            }

            "RealNameInvite" -> {    //实名邀请
                // The invite card uses con_invite, which exists in this lookup only for layout 1,
                // so on layout 2 this call does nothing.
                conInvite?.show()
                sdvHeader.show()
                rlContent?.hide()
                tvContent.hide()
                tvPicContent.hide()
                sdvImage.hide()
                llVoice.hide()
            }
        }
    }

    /**
     * @param imgResult 动画结果
     * @param position 消息位置
     */
    private fun playDiceAnimation(
        message: Message, sdvImage: SimpleDraweeView, imgResult: String, animationStarted: Boolean,
        position: Int
    ) {
        // Faces "1" to "6" map to their drawables, and any other value shows face 1.
        val imgResId: Int = when (imgResult) {
            "1" -> R.drawable.shaizi_1
            "2" -> R.drawable.shaizi_2
            "3" -> R.drawable.shaizi_3
            "4" -> R.drawable.shaizi_4
            "5" -> R.drawable.shaizi_5
            "6" -> R.drawable.shaizi_6
            else -> R.drawable.shaizi_1
        }

        // Not yet played: runs the shared dice webp through ImageUtils.showAnimator.
        // MessageAnimatorListener then swaps in the result face and marks the message when the
        // animation ends or fails.
        if (!animationStarted) {
            val url =
                "asset://" + CommonInit.instance.app.assets + "/webp/shaizi.webp"

            ImageUtils.showAnimator(sdvImage, url, 3, MessageAnimatorListener(message, sdvImage, imgResId))
        } else {
            // Already played: show only the result face.
            ImageUtils.loadImageLocal(sdvImage, imgResId)
        }
    }

    /**
     * For each touch entry, the first occurrence of touchText in textTpl becomes a
     * TouchClickableSpan carrying the target id. Duplicate touch texts therefore stack on the same
     * first occurrence. A touchText missing from the template gives idx -1, and setSpan then
     * throws.
     */
    private fun bindTouchSpans(tipsInfo: TextView, fullContent: TplBean, position: String) {
        val text = fullContent.textTpl
        val spanable = SpannableString(text)
        val touchList = fullContent.touchList
        touchList.forEach {
            //idx到idx+touchText长度为可点击区域
            val touchText = it.touchText
            val touchType = it.touchType
            val touchValue = it.touchValue
            val idx = text.indexOf(touchText)
            spanable.setSpan(
                TouchClickableSpan(touchType, touchValue, text, spanable, position),
                idx,
                idx + touchText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tipsInfo.text = spanable
        // ClickableSpan receives taps only when the TextView has LinkMovementMethod. The
        // transparent highlight removes the pressed-span tint.
        tipsInfo.movementMethod = LinkMovementMethod.getInstance()
        tipsInfo.highlightColor = Color.TRANSPARENT
    }

    /**
     * When true, incoming text rows without a stored translation show the divider and the
     * translate button. Rows must be rebound after changing it.
     */
    var showTranslate: Boolean = false

    /**
     * Only text, image, custom and voice messages can carry a coin tip, and other content hides
     * it. A non-empty receivedCash in message.extra takes precedence and ends the method.
     * Otherwise the coin amount comes from the content extra's targetUserObj.presentCoins, falling
     * back to presentCoins. The time gap to the other party's next message then decides between
     * the "+coins" text, the give-back text, or hiding the tip.
     */
    private fun bindCashView(tipsInfo: DraweeSpanTextView, message: Message, position: Int, presentCoins: String = "") {
        val messageContent = message.content
        if (messageContent !is TextMessage && messageContent !is ImageMessage && messageContent !is CustomMessage && messageContent !is HQVoiceMessage) {
            tipsInfo.hide()
            return
        }
        var extraInfoBean: RoomUserChatExtra? = null

        try {
            // All four parses share one try block, so a failure leaves extraInfoBean null and the
            // coin amount falls back to the presentCoins argument.
            extraInfoBean =
                if (messageContent is TextMessage) {
                    JsonUtil.deserializeAsObject(
                        messageContent.extra,
                        RoomUserChatExtra::class.java
                    )
                } else
                    null

            if (messageContent is ImageMessage) {
                extraInfoBean = JsonUtil.deserializeAsObject(
                    messageContent.extra,
                    RoomUserChatExtra::class.java
                )
            }

            if (messageContent is CustomMessage) {
                extraInfoBean = JsonUtil.deserializeAsObject(
                    messageContent.extra,
                    RoomUserChatExtra::class.java
                )
            }

            if (messageContent is HQVoiceMessage) {
                extraInfoBean = JsonUtil.deserializeAsObject(
                    messageContent.extra,
                    RoomUserChatExtra::class.java
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //        message.extra：{receivedCash:500}
        if (!message.extra.isNullOrEmpty()) {
            try {
                // message.extra is parsed as a JSON object, and only a string value under
                // receivedCash is used. A missing key gives an empty string, which falls through
                // to the present-coins logic.
                val scashCoins = JsonUtil.deserializeAsObject(
                    message.extra,
                    HashMap::class.java
                )["receivedCash"] as String? ?: ""

                if (scashCoins.isNotEmpty()) {
                    tipsInfo.show()

                    // The cash text is rendered only on the user's own messages; other rows just
                    // have the view shown here.
                    if (message.senderUserId == SessionUtils.userId.toString()) {
                        MessageFormatUtils.renderCashText(tipsInfo, scashCoins)
                    }

                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        val pcs1 = if (presentCoins.isNullOrEmpty()) "" else presentCoins

        //优先使用extra中的赠送金币
        val pcs2 = extraInfoBean?.targetUserObj?.presentCoins
        // This local shadows the parameter. The extra's value wins when non-empty, so an extra
        // amount of "30" overrides an argument of "10".
        val presentCoins = if (pcs2.isNullOrEmpty()) pcs1 else pcs2

        if (presentCoins.isEmpty()) {
            tipsInfo.hide()
            return
        }

        //计算当前消息与之后对方消息的时间差
        val timeDiff = calcTimeGapToNext(message, position)

        // Own messages: the give-back text appears only once the gift has expired, and otherwise
        // the tip is hidden. Expired means the reply gap exceeds 24 h (86,400,000 ms). It also
        // means no later reply (gap 0) while the message is older than 24 h. For example, a
        // message sent 30 h ago with no reply counts as expired.
        if (message.senderUserId == SessionUtils.userId.toString()) {
            //间隔超过24小时，或之后没有对方消息且已发出超过24小时，显示回礼文案
            if (timeDiff > TimeUnit.HOURS.toMillis(24) || (timeDiff == 0L && System.currentTimeMillis() - message.sentTime > TimeUnit.HOURS.toMillis(
                    24
                ) && position != -1)
            ) {
                // The extra's expiredText replaces the default give-back label when present.
                val sendBack = extraInfoBean?.targetUserObj?.expiredText ?: GlobalUtils.getString(R.string.str_send_back)
                renderFeeText(tipsInfo, presentCoins, true, sendBack, "")
                tipsInfo.show()
            } else {
                tipsInfo.hide()
            }
        } else {
            // Messages from the other party always show a tip. It is the give-back text under the
            // same 24-hour rule as above, and otherwise "# +coins".
            if (timeDiff > TimeUnit.HOURS.toMillis(24) || timeDiff == 0L && (System.currentTimeMillis() -
                        message.sentTime) > TimeUnit.HOURS.toMillis(24) && position != -1
            ) {
                val sendBack = extraInfoBean?.targetUserObj?.expiredText ?: GlobalUtils.getString(R.string.str_send_back)
                renderFeeText(tipsInfo, presentCoins, true, sendBack, "")
            } else {
                renderFeeText(tipsInfo, presentCoins, false, GlobalUtils.getString(R.string.str_send_back), "")
            }
            tipsInfo.show()
        }
    }

    /**
     * 消息底部的富文本提示，为空时隐藏
     */
    private fun bindTipsInfo(tipsInfo: DraweeSpanTextView, fullContent: TplBean?) {
        // A null template hides the view; otherwise the preprocessed template is rendered with
        // #999999 as the default colour.
        if (fullContent != null) {
            tipsInfo.show()
            tipsInfo.render(fullContent.preProcess(), null, "#999999")

        } else tipsInfo.hide()
    }

    /**
     * Parses the call record JSON. It then puts the video or voice icon on the left for layout 1
     * and on the right for layout 2, and sets the status text from the record's type.
     * "CONMMUNICATION_FINISH" shows the formatted duration with a leading space. A non-empty
     * presentCoins shows the coin tip, with any discountName in parentheses, so "Half" becomes "#
     * +20 (Half)". Parse errors are printed and swallowed.
     */
    private fun bindVoiceCallView(
        tvInfo: TextView,
        tvCashDetail: SimpleDraweeSpanTextView,
        callSimulate: String,
        helper: BaseViewHolder
    ) {
        try {
            val simulateCallInfo = JsonUtil.deserializeAsObject(callSimulate, VoiceCommunicationSimulate::class.java)

            // 初始化文字内容
            var callText = ""

            // 设置通话类型图标
            if (simulateCallInfo.callType == "Video") {
                if (helper.itemViewType == 1) {
                    tvInfo.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_video_call_other, 0, 0, 0)
                } else if (helper.itemViewType == 2) {
                    tvInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_video_call_mine, 0)
                }
            } else {
                if (helper.itemViewType == 1) {
                    tvInfo.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_phone_voice, 0, 0, 0)
                } else if (helper.itemViewType == 2) {
                    tvInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_phone_voice, 0)
                }
            }
            // This padding is 15 raw pixels, not dp.
            tvInfo.compoundDrawablePadding = 15

            // 根据类型设置通话状态文本
            callText = when (simulateCallInfo.type) {
                "CANCEL" -> GlobalUtils.getString(R.string.str_call_cancelled)
                "RECEIVE_REFUSE" -> GlobalUtils.getString(R.string.str_call_cancel_bg_other)
                "RECEIVE_BUSY" -> GlobalUtils.getString(R.string.str_call_on_line)
                "RECEIVE_NOT_ACCEPT" -> GlobalUtils.getString(R.string.str_call_unanswered)
                "MINE_REFUSE" -> GlobalUtils.getString(R.string.str_call_rejected)
                "CONMMUNICATION_FINISH" -> {
                    if (simulateCallInfo.callType == "Video") {
                        " ${TimeUtils.countDownTimeFormat1(simulateCallInfo.duration)}"
                    } else {
                        " ${TimeUtils.countDownTimeFormat1(simulateCallInfo.duration)}"
                    }
                }
                else -> ""
            }

            // 设置通话文本
            tvInfo.text = callText

            // 根据通话金额设置进账详情
            if (simulateCallInfo.presentCoins.length > 0) {
                // 设置进账详情样式
                val discount = if (simulateCallInfo.discountName.length > 0)
                    "(${simulateCallInfo.discountName})"
                else ""
                // tv_quebi was hidden by updateContentVisibility, so it has to be shown again
                // before rendering into it.
                tvCashDetail.show()
                renderFeeText(
                    tvCashDetail,
                    simulateCallInfo.presentCoins,
                    false,
                    GlobalUtils.getString(R.string.str_send_back),
                    discount
                )
            } else {
                tvCashDetail.hide()
            }

            // 设置内边距
            if (helper.itemViewType == 1) {
                // Padding is mirrored for the two sides. Only the own-message layout gets 10 dp of
                // bottom padding.
                tvInfo.setPadding(dp2px(20), dp2px(10), dp2px(16), 0)
            } else if (helper.itemViewType == 2) {
                tvInfo.setPadding(dp2px(16), dp2px(10), dp2px(20), dp2px(10))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun convert(helper: BaseViewHolder, item: Message) {
        val content = item.content
        var bubble: ChatBubble? = null
        val type = helper.itemViewType
        var expressionBean: ExpressionAnimationBean? = null
        // Layout 3 fills only the centred notice text. Layouts 1 and 2 fill avatar, status, body,
        // coin tip, time header and template tips, in that order.
        when (type) {
            3 ->


                try {
                    val simulateMessage = helper.getView<DraweeSpanTextView>(R.id.tv_content_system)
                    if (content is CustomSimulateMessage) {
                        val simulateMsg = content.context
                        // An empty payload returns at once, leaving the recycled notice view with
                        // its previous text and style.
                        if (simulateMsg.isEmpty()) {
                            return
                        }
                        when (content.type) {
                            "MessageFee" -> {
                                // The payload is a JSON string literal, so deserializing it as a
                                // String removes the quotes and escapes; for example, "\"hi\""
                                // becomes hi.
                                simulateMessage.text = JsonUtil.deserializeAsObject(simulateMsg, String::class.java)
                                simulateMessage.setBackgroundResource(R.drawable.bg_message_system_attention_small)
                                simulateMessage.setTextColor(GlobalUtils.getColor(R.color.black_999))
                            }

                            "Red_Packet" -> {

                                // Red packet payloads are either an object containing "nickname",
                                // whose content field is shown, or a plain JSON string. A failed
                                // object parse shows empty text.
                                val content = if (simulateMsg.contains("nickname")) {
                                    try {
                                        val sysBean = JsonUtil.deserializeAsObject(simulateMsg, FateMatchBean::class.java)
                                        sysBean.content
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        ""
                                    }
                                } else {
                                    JsonUtil.deserializeAsObject(simulateMsg, String::class.java)
                                }
                                simulateMessage.text = EmojiSpanBuilder.buildEmotionSpannable(
                                    context, content
                                )
                                simulateMessage.setTextColor(GlobalUtils.getColor(R.color.black_999))
                                simulateMessage.setBackgroundResource(R.drawable.bg_message_system_attention_small)
                            }

                            "PrivateChatRiskWarning" -> {
                                simulateMessage.text = JsonUtil.deserializeAsObject(simulateMsg, String::class.java)
                                simulateMessage.setBackgroundResource(R.drawable.bg_message_system_risk_warning)
                                simulateMessage.setTextColor(GlobalUtils.getColor(R.color.white))
                            }

                            "Initim_Attention" -> {
                                val callText = JsonUtil.deserializeAsObject(
                                    simulateMsg,
                                    IntimateTouchBean::class.java
                                )
                                // 设置音视频通话文本及样式
                                if (callText.touchType == "NetCall") {
                                    // For NetCall, the call label is appended after a space and
                                    // made blue and clickable. The span starts at content.length,
                                    // so it includes the space; for content "Hi" it starts at
                                    // index 2.
                                    val spanBuilder = SpannableStringBuilder(
                                        callText.content + " " + GlobalUtils.getString(
                                            R.string.str_voice_calls
                                        )
                                    )
                                    simulateMessage.setBackgroundResource(R.drawable.bg_message_system_attention_normal)
                                    simulateMessage.isClickable = false
                                    // 添加点击效果
                                    val clickableSpan = object : ClickableSpan() {
                                        override fun onClick(view: View) {
                                            clickListener?.onClick("VoiceCall")
                                            logger("语音通话")
                                        }

                                        override fun updateDrawState(ds: TextPaint) {
                                            super.updateDrawState(ds)
                                            ds.isUnderlineText = false
                                        }
                                    }

                                    // 设置点击事件
                                    spanBuilder.setSpan(
                                        clickableSpan,
                                        callText.content.length,
                                        spanBuilder.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    spanBuilder.setSpan(
                                        ForegroundColorSpan(GlobalUtils.formatColor("#00AAFF")),
                                        callText.content.length,
                                        spanBuilder.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )

                                    // The span needs LinkMovementMethod to receive taps.
                                    simulateMessage.movementMethod = LinkMovementMethod.getInstance()
                                    simulateMessage.text = spanBuilder
                                    simulateMessage.setTextColor(GlobalUtils.getColor(R.color.black_999))
                                } else {
                                    simulateMessage.text = callText.content
                                    simulateMessage.setBackgroundResource(R.drawable.bg_message_system_attention_small)
                                    simulateMessage.setTextColor(GlobalUtils.getColor(R.color.black_999))
                                }
                            }

                            //两部分可点击富文本
                            "COLORFUL_SYSTEM_MESSAGE" -> {
                                // Coloured notices have no bubble background. The whole view
                                // reports the template's textTouch on tap, and an empty string
                                // when it is null.
                                simulateMessage.setBackgroundResource(0)
                                val tplBean = JsonUtil.deserializeAsObject(simulateMsg, TplBean::class.java)

                                simulateMessage.render(
                                    tplBean.preProcess(),
                                    null,
                                    "#999999"
                                )
                                simulateMessage.onClickNew {
                                    clickListener?.onClick(tplBean.textTouch ?: "")
                                }
                            }
                        }
                    } else if (content is CustomMessage) {
                        val simulateMsg = content.context
                        if (simulateMsg.isEmpty()) {
                            return
                        }
                        // Outgoing invite notices have no background. Only VoiceCall and VideoCall
                        // touch types get text.
                        simulateMessage.background = null
                        when (content.type) {
                            "MessageInvite" -> {
                                val inviteContent = JsonUtil.deserializeAsObject(content.context, ChatInviteBean::class.java)
                                when (inviteContent.touchType) {
                                    "VoiceCall" -> {
                                        MessageFormatUtils.renderSysText01(
                                            simulateMessage,
                                            " " + GlobalUtils.getString(R.string.voice_call_invited)
                                        )
                                    }

                                    "VideoCall" -> {
                                        MessageFormatUtils.renderSysText01(
                                            simulateMessage,
                                            " " + GlobalUtils.getString(R.string.video_call_invited)
                                        )
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            else -> {
                //内容本体
                helper.setGone(R.id.tv_tips_info, true)
                //设置头像、发送状态
                if (helper.itemViewType == 1) {
                    // The other party's avatar first gets a default picture, then loads chatUser's
                    // headPic at 40×40.
                    val sdvHeader = helper.getView<SimpleDraweeView>(R.id.sdv_header)
                    ImageHelper.setDefaultHeaderPic(sdvHeader, chatUser?.headPic ?: "")
                    ImageUtils.loadImage(
                        sdvHeader,
                        chatUser?.headPic ?: "", 40f, 40f
                    )
                } else {
                    val ivFail = helper.getView<ImageView>(R.id.iv_send_fail)
                    val pb = helper.getView<ProgressBar>(R.id.send_progress)
                    // Own messages show the spinner while sending and the retry icon on failure,
                    // and hide both once sent. Other statuses leave both views as they were.
                    when (item.sentStatus) {
                        Message.SentStatus.SENDING -> {
                            ivFail.hide()
                            pb.show()
                        }

                        Message.SentStatus.FAILED -> {
                            ivFail.show()
                            pb.hide()
                        }

                        Message.SentStatus.SENT -> {
                            ivFail.hide()
                            pb.hide()
                        }

                        else -> {}
                    }
                    val sdvHeader = helper.getView<SimpleDraweeView>(R.id.sdv_header)
                    // Own avatar: the default picture is chosen from SessionUtils.sex, then
                    // headerPic is loaded.
                    ImageHelper.setDefaultHeaderPic(sdvHeader, SessionUtils.sex)
                    ImageUtils.loadImage(
                        sdvHeader,
                        SessionUtils.headerPic, 40f, 40f
                    )
                }
                if (content is CustomMessage) {
                    val customMessage: CustomMessage = content
                    when (customMessage.type) {
                        "Gift" -> {
                            // Gifts the user sent count as already animated; received gifts check
                            // the message's stored flag.
                            val isSender = helper.itemViewType == 2
                            val animationStarted = isSender || MessageUtils.getAnimationStarted(item)
                            updateContentVisibility(
                                helper,
                                "GIFT_VIEW",
                                helper.itemViewType,
                                null
                            )
                            bindGiftView(helper, content.context, animationStarted)

                            val tvQuebi = helper.getView<DraweeSpanTextView>(R.id.tv_quebi)

                            // Passing -1 skips the time-gap scan, so a gift never shows the
                            // expired give-back text.
                            bindCashView(tvQuebi, item, -1, "")

                        }

                        "Expression_Animation" -> {
                            // The expression JSON is parsed inside a try, so a bad payload leaves
                            // expressionBean null and no animation plays.
                            try {
                                val extra = item.extra
                                if (!extra.isNullOrEmpty()) {
                                    JsonUtil.toJsonMap(item.extra)
                                }

                                expressionBean = JsonUtil.deserializeAsObject(
                                    content.context,
                                    ExpressionAnimationBean::class.java
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            updateContentVisibility(
                                helper,
                                "PIC_MESSAGE",
                                helper.itemViewType,
                                null
                            )

                            val sdvImage = helper.getView<SimpleDraweeView>(R.id.sdv_image)

                            // The animation is chosen by resolving the expression name to its
                            // privilege icon: the dice icon plays the dice, and the guessing icon
                            // plays rock-paper-scissors. Other names leave the image view
                            // untouched.
                            if (expressionBean != null) {
                                val result: String = expressionBean.result
                                val isAnimator = MessageUtils.getAnimationStarted(item)
                                val id = helper.layoutPosition
                                val message =
                                    EmojiSpanBuilder.getPrivilegeResource(context, expressionBean.name)
                                if (message == R.drawable.icon_shaizi) {
                                    playDiceAnimation(item, sdvImage, result, isAnimator, id)
                                } else if (message == R.drawable.icon_caiquan) {
                                    playGuessingAnimation(item, sdvImage, result, isAnimator, id)
                                }
                            }

                            //设置回补提示
                            val tvQueBi = helper.getView<DraweeSpanTextView>(R.id.tv_quebi)
                            // The real adapter position is passed so the 24-hour expiry check can
                            // scan later messages.
                            bindCashView(tvQueBi, item, helper.adapterPosition, "")
                        }

                        "Expression_Privilege" -> {
                            updateContentVisibility(
                                helper,
                                "PIC_MESSAGE",
                                helper.itemViewType,
                                null
                            )
                            val sdvImage = helper.getView<SimpleDraweeView>(R.id.sdv_image)
                            // The context may be a JSON-quoted URL. Quotes are removed by
                            // deserializing it as a string before the URL is loaded at 100×100. An
                            // empty context shows no image and no coin tip.
                            var url = content.context
                            if (url.isNotEmpty()) {

                                try {
                                    if (url.startsWith("\"") && url.endsWith("\"")) {
                                        url = JsonUtil.deserializeAsObject(url, String::class.java)
                                    }
                                    sdvImage.loadImage(GlobalUtils.getPrivilegeUrl(url), 100f, 100f)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                //设置回补提示
                                val tvQueBi = helper.getView<DraweeSpanTextView>(R.id.tv_quebi)

                                bindCashView(tvQueBi, item, helper.adapterPosition, "")
                            }
                        }

                        "MessageInvite" -> {
                            // Incoming invites use the invite card, which bindInviteView fills
                            // with the text, action label, and voice or video icon.
                            updateContentVisibility(
                                helper,
                                "RealNameInvite",
                                helper.itemViewType,
                                null
                            )
                            bindInviteView(helper, content.context)
                        }
                    }

                } else if (content is CustomSimulateMessage) {
                    val customSimulateMessage: CustomSimulateMessage = content
                    // Only call records are drawn in a bubble, reusing the text layout's
                    // tv_content for the call text and icon.
                    when (customSimulateMessage.type) {
                        "Voice_Conmmunication_Simulate" -> {
                            //语音/视频通话记录
                            updateContentVisibility(
                                helper,
                                "TEXT_MESSAGE",
                                helper.itemViewType,
                                null
                            )
                            // 模拟消息展示
                            val tvInfo = helper.getView<TextView>(R.id.tv_content)
                            val tvCashDetail = helper.getView<SimpleDraweeSpanTextView>(R.id.tv_quebi)

                            bindVoiceCallView(tvInfo, tvCashDetail, customSimulateMessage.context, helper)
                        }
                    }
                } else {
                    // tv_content may still carry a call icon and padding from a recycled
                    // call-record row, so both are reset. The max width leaves 65 dp on each side
                    // of the screen.
                    val tv = helper.getView<TextView>(R.id.tv_content)
                    with(tv) {
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        compoundDrawablePadding = 0
                        this.maxWidth = ScreenUtils.screenWidth - DensityHelper.dp2px(65f) * 2
                    }

                    if (helper.itemViewType == 1) {
                        // Translation views start hidden on incoming rows; the block below
                        // re-shows them as needed.
                        helper.setGone(R.id.view_divider_content, true)
                            .setGone(R.id.tv_translate, true)
                            .setGone(R.id.tv_translate_content, true)
                    }

                    if (content is TextMessage) {

                        val extra = content.extra
                        var extraInfoBean: RoomUserChatExtra? = null
                        // A chat bubble from the content extra is passed to
                        // updateContentVisibility. A parse failure leaves it null.
                        if (extra != null) {
                            try {
                                extraInfoBean =
                                    JsonUtil.deserializeAsObject(extra, RoomUserChatExtra::class.java)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        val type = helper.itemViewType
                        if (extraInfoBean != null) {
                            bubble = extraInfoBean.chatBubble
                        }
                        updateContentVisibility(helper, "TEXT_MESSAGE", type, bubble)
                        helper.setText(
                            R.id.tv_content,
                            EmojiSpanBuilder.buildEmotionSpannable(context, content.content ?: "",false)
                        )
                        // The translation is stored under "MsgTranslate" in the message-level
                        // extra, not the content extra. If present, the translated text is shown
                        // and the translate button hidden. If absent and showTranslate is on, the
                        // divider and button appear. If absent and it is off, all translation
                        // views are gone.
                        if (helper.itemViewType == 1) {
                            var translateString = ""
                            if (!item.extra.isNullOrEmpty()) {
                                //获取当前消息翻译的文本内容
                                translateString = item.extra
                                val map = try {
                                    JsonUtil.deserializeAsObject(
                                        translateString,
                                        HashMap::class.java
                                    ).get("MsgTranslate")?.toString() ?: ""
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    ""
                                }
                                if (map.isNotEmpty()) {
                                    helper.setVisible(R.id.tv_translate, false)
                                        .setVisible(R.id.tv_translate_content, true)
                                        .setText(R.id.tv_translate_content, map)
                                }
                                // From here translateString holds only the translation text. It is
                                // empty when there is no translation or the extra failed to parse.
                                translateString = map
                            }

                            if (showTranslate) {
                                helper.setVisible(R.id.view_divider_content, true)
                                try {
                                    if (translateString.isEmpty()) {
                                        helper
                                            .setVisible(R.id.tv_translate, true)
                                            .setGone(R.id.tv_translate_content, true)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                if (translateString.isEmpty()) {
                                    helper.setGone(R.id.view_divider_content, true)
                                        .setGone(R.id.tv_translate, true)
                                        .setGone(R.id.tv_translate_content, true)
                                }
                            }
                        }

                        val xx = helper.getView<DraweeSpanTextView>(R.id.tv_quebi)
                        // Text messages pass no fallback amount, so only a presentCoins in the
                        // content extra can produce a coin tip.
                        bindCashView(xx, item, helper.adapterPosition, "")

                    } else if (content is ImageMessage) {
                        updateContentVisibility(helper, "PIC_MESSAGE", helper.itemViewType, null)

                        if (helper.itemViewType == 1) {
                            // Incoming images prefer the local thumbnail and own images prefer the
                            // local file, both at 150×150; otherwise the remote URI is loaded. A
                            // null Uri makes the template produce the path "null".
                            if (File("${content.thumUri?.path}").exists()) {
                                ImageUtils.loadNativeFilePath(
                                    helper.getView<SimpleDraweeView>(R.id.sdv_image),
                                    "${content.thumUri?.path}", 150f, 150f
                                )
                            } else {
                                ImageUtils.loadImage(
                                    helper.getView<SimpleDraweeView>(R.id.sdv_image),
                                    "${content.remoteUri}", 150f, 150f
                                )
                            }
                        } else {
                            if (File("${content.localUri?.path}").exists()) {
                                ImageUtils.loadNativeFilePath(
                                    helper.getView<SimpleDraweeView>(R.id.sdv_image),
                                    "${content.localUri?.path}", 150f, 150f
                                )
                            } else
                                ImageUtils.loadImage(
                                    helper.getView<SimpleDraweeView>(R.id.sdv_image),
                                    "${content.remoteUri}", 150f, 150f
                                )
                        }

                        // Incoming images offer the expansion map's presentCoins as a fallback
                        // amount; own images pass an empty string.
                        val extra = if (helper.itemViewType == 1) {
                            val jsonData = item.expansion
                            jsonData?.get("presentCoins") ?: ""
                        } else ""

                        val xx = helper.getView<DraweeSpanTextView>(R.id.tv_quebi)
                        bindCashView(xx, item, helper.adapterPosition, extra)

                    } else if (content is HQVoiceMessage) {
                        updateContentVisibility(helper, "VOICE_MESSAGE", type, null)
                        helper.setText(R.id.tv_voice_time, "${content.duration}″")
                        val holder = helper.getView<View>(R.id.view_holder)
                        val layoutParams = holder.layoutParams
                        // Integer math multiplies before dividing so short clips do not round to
                        // 0. For example, with voiceMaxWidth 363 px a 20-second clip gives 7,260 /
                        // 60 = 121 px. Clips longer than 60 s exceed the maximum width.
                        layoutParams.width = voiceMaxWidth * content.duration / 60
                        holder.layoutParams = layoutParams

                        if (helper.itemViewType == 1) {
                            val viewUnread = helper.getView<View>(R.id.view_unread)
                            // The unread dot shows only on incoming clips that have not been
                            // listened to.
                            if (item.receivedStatus.isListened) {
                                viewUnread.hide()
                            } else {
                                viewUnread.show()
                            }
                        }

                        val ivVoice = helper.getView<ImageView>(R.id.iv_voice_anim)
                        // Only the clip matching playingMessageId gets the animated drawable
                        // started; all others show the static third frame for their side.
                        if (item.messageId == playingMessageId) {
                            ivVoice.setImageResource(
                                if (helper.itemViewType == 1) R.drawable.anim_voice_play_other
                                else R.drawable.anim_voice_play_mine
                            )
                            (ivVoice.drawable as? AnimationDrawable)?.start()
                        } else {
                            if (1 == helper.itemViewType)
                                ivVoice.setImageResource(R.mipmap.anim_voice_other_3)
                            else ivVoice.setImageResource(R.mipmap.anim_voice_mine_3)
                        }

                        val extra = if (helper.itemViewType == 1) {
                            val jsonData = item.expansion
                            jsonData?.get("presentCoins") ?: ""
                        } else ""

                        val xx = helper.getView<DraweeSpanTextView>(R.id.tv_quebi)
                        bindCashView(xx, item, helper.adapterPosition, extra)
                    }
                }


                //与上一条消息间隔两分钟以上时显示时间
                val lastPosition = helper.adapterPosition - headerLayoutCount - 1
                // lastPosition is the previous item's index in data, after removing header rows. A
                // gap under 2 minutes (120,000 ms) hides the time and shows the normal spacer; for
                // example, 90 s apart gives 90,000 and no time. The first item has no previous one
                // and always shows its time.
                if (ForceUtils.isIndexNotOutOfBounds(lastPosition, data)) {
                    val lastMsg = data[lastPosition]
                    val timeDiff = abs(item.sentTime - lastMsg.sentTime)
                    if (timeDiff < 2 * 60 * 1000) {
                        helper.setGone(R.id.view_top_normal, false)
                        helper.setGone(R.id.tv_time, true)
                    } else {
                        helper.setGone(R.id.view_top_normal, true)
                        helper.setGone(R.id.tv_time, false)
                        helper.setText(
                            R.id.tv_time,
                            TimeUtils.formatMessageTime(item.sentTime, TimeUtils.TIME_FORMAT_YEAR_3)
                        )
                    }
                } else {
                    helper.setGone(R.id.view_top_normal, true)
                    helper.setGone(R.id.tv_time, false)
                    helper.setText(
                        R.id.tv_time,
                        TimeUtils.formatMessageTime(item.sentTime, TimeUtils.TIME_FORMAT_YEAR_3)
                    )
                }

                // Every bubble row gets 24 dp bottom padding.
                helper.getView<ConstraintLayout>(R.id.view_container).bottomPadding = DensityHelper.dp2px(24f)

                //非语音、图片消息的提示取自消息内容的extra
                if (content !is HQVoiceMessage && content !is ImageMessage) {

                    // A missing extra or target ends convert here. tv_tips_info was hidden at the
                    // start of this branch, so it stays hidden unless a gift bind showed it.
                    val extraInfoBean = parseRoomUserChatExtra(item) ?: return

                    val targetUserObj = extraInfoBean.targetUserObj ?: return

                    val tipsInfo = targetUserObj.tipsInfo

                    if (tipsInfo != null) {
                        // The tip shows only when its showType matches this message's direction:
                        // Sender for sent messages, Receiver for received ones, or Both.
                        if (!shouldShowTips(tipsInfo.showType, item.messageDirection == Message.MessageDirection.SEND))
                            return
                        val fullContent = tipsInfo.touchList
                        val tvTipsInfo = helper.getView<DraweeSpanTextView>(R.id.tv_tips_info)
                        tvTipsInfo.show()

                        // A template without touch entries is rendered plainly. Otherwise its
                        // touch texts become clickable spans carrying the message's targetId.
                        if (fullContent.isEmpty()) {
                            tvTipsInfo.render(
                                tipsInfo.preProcess(),
                                "#999999"
                            )
                        } else
                            bindTouchSpans(tvTipsInfo, tipsInfo, item.targetId)
                    }
                } else {//语音、图片消息的提示取自扩展信息

                    //扩展信息
                    val jsonData = item.expansion

                    // Voice and image tips come from the message's expansion map, whose showType
                    // is decoded through GlobalUtils.deserialize before the direction check.
                    if (jsonData != null && jsonData.isNotEmpty()) {
                        val showType = jsonData["showType"]
                        val isSend = item.messageDirection == Message.MessageDirection.SEND
                        val isShow = shouldShowTips(GlobalUtils.deserialize(showType ?: ""), isSend)
                        if (jsonData.isNotEmpty() && isShow) {
                            // The tip template is built from the whole expansion map and rendered
                            // with #999999 as the default colour.
                            val tem = GlobalUtils.expansionTplBean(jsonData)
                            val tvTipsInfo = helper.getView<DraweeSpanTextView>(R.id.tv_tips_info)
                            tvTipsInfo.show()
                            tvTipsInfo.render(tem.preProcess(), "#999999")
                        }
                    }
                }

            }
        }
    }


    /**
     * Finds the last index holding msg and replaces it there through setData. Text, image and
     * voice messages are matched with ==, which uses Message.equals; other content types are
     * matched by reference identity. No match leaves data unchanged.
     */
    fun updateMessage(msg: Message) {
        val msgContent = msg.content
        var setIndex = -1
        if (msgContent is HQVoiceMessage || msgContent is ImageMessage || msgContent is TextMessage) {
            for (index in data.indices) {
                if (msg == data[index]) {
                    setIndex = index
                }
            }
        } else {
            for (index in data.indices) {
                if (msg === data[index]) {
                    setIndex = index
                }
            }
        }
        if (setIndex >= 0) {
            setData(setIndex, msg)
        }
    }

    /**
     * Parses RoomUserChatExtra from the content's own extra for text, image, custom and voice
     * messages. Any other content type, or a parse failure, returns null. convert uses it for the
     * template tip at the end of a bubble row.
     */
    fun parseRoomUserChatExtra(item: Message): RoomUserChatExtra? {
        val content = item.content
        var extraInfoBean: RoomUserChatExtra?
        try {
            //解析扩展数据
            extraInfoBean = null
            if (content is TextMessage) {
                extraInfoBean = JsonUtil.deserializeAsObject(
                    content.extra,
                    RoomUserChatExtra::class.java
                )
            }

            if (content is ImageMessage) {
                extraInfoBean = JsonUtil.deserializeAsObject(
                    content.extra,
                    RoomUserChatExtra::class.java
                )
            }

            if (content is CustomMessage) {
                extraInfoBean = JsonUtil.deserializeAsObject(
                    content.extra,
                    RoomUserChatExtra::class.java
                )
            }

            if (content is HQVoiceMessage) {
                extraInfoBean = JsonUtil.deserializeAsObject(
                    content.extra,
                    RoomUserChatExtra::class.java
                )
            }

        } catch (e: Exception) {
            extraInfoBean = null
            e.printStackTrace()
        }
        return extraInfoBean
    }
}
