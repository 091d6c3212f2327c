/*
 * Runs the one-to-one chat screen for a single target user. The launching Intent is read by
 * applyIntent, which stores the user id in chatViewModel.targetIdData. The observer on that value
 * loads the history and the conversation basics once RongCloud is connected; otherwise it may
 * start a connection, and connectSuccess fires the observer again. Every kind of outgoing message
 * (text, emoji animation, privilege emoticon, image, voice clip, gift or room invite) goes through
 * sendMessage, and the results come back through LiveData observers that update MessageAdapter.
 * Incoming messages reach the screen through MessageProcessor callbacks and the RongCloud
 * expansion listener. The PanelSwitchHelper built in onStart switches between the keyboard, the
 * emoji panel and the voice panel, and onDestroy saves the input as a draft.
 */
package com.galravan.kaco.message.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.base.BaseDialogFragment
import com.galravan.kaco.common.base.dialog.H5Fragment
import com.galravan.kaco.common.base.dialog.MyAlertDialog
import com.galravan.kaco.common.bean.ChatUser
import com.galravan.kaco.common.bean.TplBean
import com.galravan.kaco.common.bean.beans.AnimEventBean
import com.galravan.kaco.common.bean.beans.AnimModel
import com.galravan.kaco.common.bean.beans.AwardLotteryBean
import com.galravan.kaco.common.bean.beans.ChatInviteBean
import com.galravan.kaco.common.bean.beans.IntimateBean
import com.galravan.kaco.common.bean.beans.LiveGiftDto
import com.galravan.kaco.common.bean.beans.SendGiftResult
import com.galravan.kaco.common.bean.beans.TargetUserObj
import com.galravan.kaco.common.bean.beans.UserExpChangeEvent
import com.galravan.kaco.common.bean.beans.UserUpLevelBean
import com.galravan.kaco.common.bean.events.AnimatorEvent
import com.galravan.kaco.common.bean.events.ChatBackgroundChangedEvent
import com.galravan.kaco.common.bean.events.DraftEvent
import com.galravan.kaco.common.bean.events.QueryUnreadCountEvent
import com.galravan.kaco.common.bean.events.RongConnectEvent
import com.galravan.kaco.common.bean.message.CustomMessage
import com.galravan.kaco.common.bean.message.CustomSimulateMessage
import com.galravan.kaco.common.bean.message.ExpressionAnimationBean
import com.galravan.kaco.common.bean.message.VoiceCommunicationSimulate
import com.galravan.kaco.common.constant.AnimationTypes
import com.galravan.kaco.common.fragment.CallAttentionFragment
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.helper.PhoneCallHelper
import com.galravan.kaco.common.helper.StringHelper
import com.galravan.kaco.common.interfaces.EmojiInputListener
import com.galravan.kaco.common.interfaces.EventListener
import com.galravan.kaco.common.interfaces.SendAudioListener
import com.galravan.kaco.common.interfaces.SystemMessageClickListener
import com.galravan.kaco.common.interfaces.VoiceMaxDurationListener
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.manager.RongCloudManager
import com.galravan.kaco.common.manager.TopDialogManager
import com.galravan.kaco.common.manager.msg.AudioPlayManagerRong
import com.galravan.kaco.common.manager.msg.AudioRecordManagerRong
import com.galravan.kaco.common.message_dispatch.MessageProcessor
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.loadImage
import com.galravan.kaco.common.suger.logger
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.onTouch
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.ui.dialog.CommonActionSheetDialog
import com.galravan.kaco.common.ui.image.ImageActivity
import com.galravan.kaco.common.ui.web.WebActivity
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.GuideManager
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.IntimateUtil
import com.galravan.kaco.common.utils.JsonUtil
import com.galravan.kaco.common.utils.NavigateUtils
import com.galravan.kaco.common.utils.PhotoPickerUtils
import com.galravan.kaco.common.utils.RongCloudUtils
import com.galravan.kaco.common.utils.RouterUtils
import com.galravan.kaco.common.utils.ScreenUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.SharedPreferencesUtils
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.common.viewmodel.FemaleCallViewModel
import com.galravan.kaco.common.viewmodel.SendGiftTransformViewModel
import com.galravan.kaco.common.widgets.EventRecyclerView
import com.galravan.kaco.common.widgets.emotion.EmojiSpanBuilder
import com.galravan.kaco.common.widgets.emotion.Emotion
import com.galravan.kaco.common.widgets.emotion.PrivateChatPanelView
import com.galravan.kaco.common.widgets.emotion.VoicePanelView
import com.galravan.kaco.common.widgets.live.SuperAnimationView
import com.galravan.kaco.message.R
import com.galravan.kaco.message.adapter.MessageAdapter
import com.galravan.kaco.message.fragment.CopyDialogFragment
import com.galravan.kaco.message.viewmodel.PrivateConversationViewModel
import com.facebook.drawee.view.SimpleDraweeView
import com.lxj.xpopup.XPopup
import com.trello.rxlifecycle4.android.ActivityEvent
import com.trello.rxlifecycle4.kotlin.bindUntilEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.rong.imlib.IMLibExtensionModuleManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.HardwareResource
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import io.rong.push.notification.RongNotificationInterface
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.px2dip
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.effective.android.panel.interfaces.ContentScrollMeasurer
import com.effective.android.panel.interfaces.listener.OnKeyboardStateListenerBuilder
import io.reactivex.rxjava3.functions.Consumer

@Route(path = "/message/activity/PrivateConversationActivity")
class PrivateConversationActivity: BaseActivity() {
    /**
     * Holds the conversation state: the target id, the message lists and the one-shot LiveData
     * signals observed in observeViewModels. Several of these signals are reset to null after they
     * are handled.
     */
    private val chatViewModel by viewModels<PrivateConversationViewModel>()
    /**
     * Holds the gift-sending state. It receives userExtraData copied from chatViewModel, and its
     * bag-dot, animation-result and reset-dialog signals are observed in observeViewModels.
     */
    private val giftViewModel by viewModels<SendGiftTransformViewModel>()
    /**
     * Receives the voice and video prices of both users from conversationBasicLiveData. Nothing
     * else in this activity reads it.
     */
    private val femaleCallViewModel by viewModels<FemaleCallViewModel>()

    init {
        KacoViewModelManager.kacoViewModel
    }

    /**
     * Single adapter for the whole screen. MessageExtraCallback reaches it through a weak
     * reference to the activity, so it has to stay a property of the activity.
     */
    private val messageAdapter = MessageAdapter()

    /**
     * Named Launcher, so callers write PrivateConversationActivity.start(...). The extra keys
     * written here must match, letter for letter, the keys that applyIntent and initViews read
     * back: TargetUserId, NICKNAME, OPERATION, HeaderPic and FROM.
     */
    companion object Launcher {
        fun start(
            activity: Activity,
            userId: Long,
            nickname: String = "",
            operation: String = "",
            headerPic: String = "",
            from: Boolean = false
        ) {
            val intent = Intent(activity, PrivateConversationActivity::class.java).apply {
                putExtra("TargetUserId", userId)
                putExtra("NICKNAME", nickname)
                putExtra("OPERATION", operation)
                putExtra("HeaderPic", headerPic)
                putExtra("FROM", from)
            }

            // The activity is started from the caller's activity. If the system delivers this
            // Intent to an existing instance, onNewIntent passes it to applyIntent.
            activity.startActivity(intent)
        }
    }

    /**
     * Switches the screen to the user named in the Intent. It is called from initViews and from
     * onNewIntent. It returns early when the id equals the current target, so launching again for
     * the same user keeps the title, the input text and the background unchanged. With a null
     * Intent the id is null, which equals a targetIdData that was never set, so nothing happens.
     * When the Intent has no TargetUserId extra, the id is 0L.
     */
    private fun applyIntent(intent: Intent?) {
        val userId = intent?.getLongExtra("TargetUserId", 0L)
        if (userId == chatViewModel.targetIdData.value) return

        // Turns the translation toggle off for the new conversation, so the previous chat's choice
        // does not carry over.
        findViewById<ImageView>(R.id.iv_msg_translate).isSelected = false

        val nickName = intent?.getStringExtra("NICKNAME") ?: ""
        val headerPic = intent?.getStringExtra("HeaderPic") ?: ""

        // Sets a placeholder chat user that holds only the avatar from the Intent. Rows can draw
        // this avatar until conversationBasicLiveData replaces it with the full friend user.
        messageAdapter.chatUser = ChatUser(headerPic)

        setTitle(nickName)

        // Writing the id fires the targetIdData observer, which loads the history and the basics.
        // It has to happen before loadBackground at the end of this method, which reads the id
        // back from targetIdData.
        chatViewModel.targetIdData.value = userId

        // Restores a saved draft into the input. When the draft is not empty, the cursor moves to
        // its end and the keyboard opens. panelController is only created in onStart, so while it
        // is still null the request is stored in pendingPanelShow, and onStart carries it out.
        val content = chatViewModel.consumeDraft() ?: ""
        findViewById<EditText>(R.id.edit_text).setText(content)
        if (content.isNotEmpty()) {
            findViewById<EditText>(R.id.edit_text).setSelection(
                findViewById<EditText>(R.id.edit_text).text.toString().length
            )
            val pc = panelController
            if (pc == null) {
                pendingPanelShow = true
            } else {
                pc.toKeyboardState(true)
            }
        }

        // Stores the pending action, such as CALL_PHONE or OPEN_GIFT. The
        // conversationBasicLiveData observer carries it out once, then clears it.
        chatViewModel.updateOperation(intent?.getStringExtra("OPERATION") ?: "")

        // Loads the background saved for this friend, because backgrounds are stored per friend
        // id.
        loadBackground()
    }

    override fun getLayoutId(): Int {
        return R.layout.act_private_chat
    }

    override fun isRegisterEventBus(): Boolean {
        return true;
    }

    /**
     * Assigning targetIdData its own value sends that value to the observers again. This reruns
     * the history and basics load that was skipped while RongCloud was disconnected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun connectSuccess(event: RongConnectEvent) {
        if (RongCloudManager.RONG_CONNECTED == event.state) {
            logger.info("Message Private 3 融云链接成功")
            chatViewModel.targetIdData.value = chatViewModel.targetIdData.value
        }
    }

    /**
     * Drops the cached gift dialog, so the next tap on the gift icon builds a new one through
     * ARouter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun levelUp(data: UserUpLevelBean) {
        dialogFragment = null
    }

    /**
     * Reloads the background only when the change belongs to the current friend. An unset target
     * is compared as 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun backgroundChange(event: ChatBackgroundChangedEvent) {
        if (event.friendId == (chatViewModel.targetIdData.value ?: 0L)) {
            loadBackground()
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun initEvents(rootView: View) {
        // The translation toggle turns off freely. Turning it on is allowed at once when
        // translateStatus is Free or None. Otherwise the user needs at least one translate card:
        // with fewer than 1 card, longLiveData is set to 1, and its observer opens the prop card
        // page instead of turning the toggle on.
        findViewById<ImageView>(R.id.iv_msg_translate).onClickNew {
            if (findViewById<ImageView>(R.id.iv_msg_translate).isSelected) {
                findViewById<ImageView>(R.id.iv_msg_translate).isSelected = false
            } else {
                if ((chatViewModel.translateStatus == "Free"
                            || chatViewModel.translateStatus == "None")
                ) {
                    findViewById<ImageView>(R.id.iv_msg_translate).isSelected = true
                } else {
                    if ((chatViewModel.translateCardData.value ?: 0L) < 1L) {
                        chatViewModel.longLiveData.value = 1L
                    } else {
                        findViewById<ImageView>(R.id.iv_msg_translate).isSelected = true
                    }
                }
            }
        }

        findViewById<ImageView>(R.id.ivChatBack).onClickNew {
            finish()
        }

        findViewById<ConstraintLayout>(R.id.bottom_action).onTouch { "" }

        // Sends the raw input and then clears the box. sendMessage refuses blank text with a
        // toast.
        findViewById<ImageView>(R.id.iv_send).onClickNew {
            val content = findViewById<EditText>(R.id.edit_text).text.toString()
            sendMessage(content)
            clearInput()
        }

        // Keeps the send button enabled only while there is text. It also caps the input at 60
        // characters.
        findViewById<EditText>(R.id.edit_text).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    findViewById<ImageView>(R.id.iv_send).isEnabled = (s.length > 0)
                    // Text longer than 60 characters, for example a pasted 75-character string, is
                    // cut to its first 60 characters, the cursor goes to the end and a toast is
                    // shown. The setText call runs this watcher again, but the length is then 60,
                    // so the cut does not repeat.
                    if (s.toString().length > 60) {
                        findViewById<EditText>(R.id.edit_text).setText(
                            s.toString().substring(
                                0,
                                60
                            )
                        )
                        findViewById<EditText>(R.id.edit_text).setSelection(60)
                        ToastUtils.show(R.string.input_is_too_long)
                    }
                } else {
                    findViewById<ImageView>(R.id.iv_send).isEnabled = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                logger.info("Message onTextChanged")

            }

        })

        findViewById<ImageView>(R.id.iv_pic).onClickNew {
            // Opens the photo picker. onActivityResult sends the first image returned under
            // request code 188.
            PhotoPickerUtils.pickerMultiMode(mContext, 1, true)
        }

        // When the voice panel reports onEnd, this does the same cleanup as lifting the finger in
        // touchListener: the state icon is reset, recording stops, the animation is cancelled and
        // the hint goes back to "long press to talk".
        findViewById<VoicePanelView>(R.id.panel_voice).listener = (object : VoiceMaxDurationListener {
            override fun onEnd() {
                findViewById<VoicePanelView>(R.id.panel_voice).findViewById<View>(R.id.iv_voice_state).isSelected =
                    false
                AudioRecordManagerRong.getInstance().stopRecord()
                findViewById<VoicePanelView>(R.id.panel_voice).cancelAnimator()
                findViewById<VoicePanelView>(R.id.panel_voice).findViewById<TextView>(R.id.tv_voice_attention)
                    .setText(R.string.long_press_icon_to_talk)
            }
        })

        // Voice call: permissions are checked first, and nothing happens if they are refused.
        findViewById<View>(R.id.view_phone).onClickNew {
            PhoneCallHelper.checkPermissions(this, false) {
                if (it) {
                    // Users whose sex is Male go straight to the voice call screen. Everyone else
                    // gets CallAttentionFragment, where false selects a voice call.
                    if (SessionUtils.sex == "Male") {
                        NavigateUtils.openPhoneCallActivity(chatViewModel.targetIdData.value ?: 0L, callType = "Voice")
                    } else {
                        CallAttentionFragment.newInstance(false, chatViewModel.targetIdData.value ?: 0L,"Chat")
                            .show(supportFragmentManager, "CallAttentionFragment")
                    }
                }
            }
        }

        // Video call: Male users open the call screen with its default call type. Everyone else
        // gets CallAttentionFragment, where true selects a video call.
        findViewById<View>(R.id.view_video_phone).onClickNew {
            if (SessionUtils.sex == "Male") {
                NavigateUtils.openPhoneCallActivity(chatViewModel.targetIdData.value ?: 0L)
            } else {
                CallAttentionFragment.newInstance(true, chatViewModel.targetIdData.value ?: 0L,"Chat")
                    .show(supportFragmentManager, "FemaleCallFragment")
            }
        }

        // Reuses the cached gift dialog when there is one. Otherwise it builds SendGiftFragment
        // through ARouter for the current user. Without a target id, return@onClickNew ends the
        // click before anything is shown.
        findViewById<ImageView>(R.id.iv_gift).onClickNew {
            // Collapses the keyboard or emoji panel before the dialog opens. onBackPressed uses
            // the same call.
            panelController?.hookSystemBackByPanelSwitcher()
            val fragment =
                (dialogFragment ?: (ARouter.getInstance().build("/core/fragment/SendGiftFragment").withLong(
                    "UserId",
                    chatViewModel.targetIdData.value
                        ?: return@onClickNew
                ).withString("source_type", "Chat").navigation() as? BaseDialogFragment))

            dialogFragment = fragment

            dialogFragment?.show(supportFragmentManager, "PrivateSendGiftFragment")

            // Scrolls smoothly to the newest message after 300 ms. bindUntilEvent disposes the
            // timer if the activity is destroyed first.
            Observable.timer(300, TimeUnit.MILLISECONDS)
                .bindUntilEvent(this, ActivityEvent.DESTROY)
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    this.smoothScrollToBottom()
                }, {

                })
        }

        // Press-to-talk on the voice button. DOWN starts recording, MOVE switches cancel mode on
        // or off around an upward drag of 70 dp, and UP or CANCEL stops recording. Every return
        // path gives true, so the view keeps receiving the rest of the gesture.
        val touchListener = View.OnTouchListener { view, event ->
            val action = event?.action

            if (action != null && action == MotionEvent.ACTION_DOWN) {
                view.isPressed = true
            }

            if (action != null && action == MotionEvent.ACTION_CANCEL
                || action != null && action == MotionEvent.ACTION_UP
            ) {
                view.isPressed = false
            }


            // While the VOICE_ON_LINE preference is set, recording is refused with a toast. The
            // pressed state set above is still updated.
            if (SharedPreferencesUtils.getBoolean("VOICE_ON_LINE", false)) {
                ToastUtils.show(R.string.str_voice_call_retry_later)
                return@OnTouchListener true
            }

            // Example: at a display density of 3.0 the cancel threshold is 70 × 3 = 210 px.
            val r = view.context.resources
            // Upward drag distance that switches the recording into cancel mode
            val maxValue = 70f * r.displayMetrics.density

            // Without the RECORD_AUDIO permission, a DOWN starts the permission flow instead of
            // recording.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (event!!.action == MotionEvent.ACTION_DOWN) {
                    checkCallPermissions()
                    return@OnTouchListener true
                }
            }


            if (event!!.action == MotionEvent.ACTION_DOWN) {

                findViewById<VoicePanelView>(R.id.panel_voice).findViewById<View>(R.id.iv_voice_state).isSelected = false
                findViewById<VoicePanelView>(R.id.panel_voice).findViewById<View>(R.id.iv_voice_state).isPressed = true

                // Stops any voice message that is playing, so playback and recording never
                // overlap.
                val audioPlayManager = AudioPlayManagerRong.getInstance()
                if (audioPlayManager.isPlaying()) {
                    AudioPlayManagerRong.getInstance().stopPlay()
                }

                // A true result from either hardware request is treated as busy: the "occupied"
                // toast is shown and recording does not start.
                if (IMLibExtensionModuleManager.getInstance().onRequestHardwareResource(HardwareResource.ResourceType.VIDEO)
                    || IMLibExtensionModuleManager.getInstance()
                        .onRequestHardwareResource(HardwareResource.ResourceType.AUDIO)
                ) {
                    ToastUtils.show(R.string.rc_voip_occupying)
                    return@OnTouchListener true
                }

                // The recording belongs to this private conversation. The recorder's send listener
                // is the SendAudioHandler registered in initViews.
                AudioRecordManagerRong.getInstance().startRecord(
                    view.rootView,
                    Conversation.ConversationType.PRIVATE,
                    chatViewModel.targetIdData.value.toString()
                )

                findViewById<VoicePanelView>(R.id.panel_voice).startProgress()

                // Stores the finger's start height for the drag-to-cancel check. It also clears
                // any cancel mode left over from an earlier gesture.
                touchStartY = event.y
                willCancelRecord = false

                findViewById<VoicePanelView>(R.id.panel_voice).findViewById<TextView>(R.id.tv_voice_attention)
                    .setText(R.string.release_to_send)
            } else if (event.action == MotionEvent.ACTION_MOVE) {
                // Example with a threshold of 210 px: DOWN at y = 800 and MOVE to y = 560 gives
                // 800 − 560 = 240 > 210, so cancel mode starts. The willCancelRecord check means
                // it starts only once per crossing.
                if (touchStartY - event.y > maxValue && !willCancelRecord) {
                    AudioRecordManagerRong.getInstance().willCancelRecord()
                    willCancelRecord = true

                    findViewById<VoicePanelView>(R.id.panel_voice).findViewById<View>(R.id.iv_voice_state).isSelected =
                        true
                    findViewById<VoicePanelView>(R.id.panel_voice).findViewById<TextView>(R.id.tv_voice_attention)
                        .setText(R.string.release_to_send)
                } else if (event.y - touchStartY > -maxValue && willCancelRecord) {

                    // Leaves cancel mode once the finger is back within the threshold. For
                    // example, y = 700 gives 700 − 800 = −100 > −210, so recording continues.
                    findViewById<VoicePanelView>(R.id.panel_voice).findViewById<View>(R.id.iv_voice_state).isSelected =
                        false
                    findViewById<VoicePanelView>(R.id.panel_voice).findViewById<View>(R.id.iv_voice_state).isPressed = true
                    AudioRecordManagerRong.getInstance().continueRecord()
                    willCancelRecord = false

                    findViewById<VoicePanelView>(R.id.panel_voice).findViewById<TextView>(R.id.tv_voice_attention)
                        .setText(R.string.release_to_send)
                }

            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {

                // Stops recording and resets the panel. During MOVE the recorder was already told
                // whether to cancel or continue.
                findViewById<VoicePanelView>(R.id.panel_voice).findViewById<View>(R.id.iv_voice_state).isSelected = false
                AudioRecordManagerRong.getInstance().stopRecord()
                findViewById<VoicePanelView>(R.id.panel_voice).cancelAnimator()

                findViewById<VoicePanelView>(R.id.panel_voice).findViewById<TextView>(R.id.tv_voice_attention)
                    .setText(R.string.long_press_icon_to_talk)

            }
            true
        }

        findViewById<VoicePanelView>(R.id.panel_voice).findViewById<View>(R.id.iv_voice_state).setOnTouchListener(touchListener)

        // Touching the message list collapses an open keyboard or panel.
        findViewById<EventRecyclerView>(R.id.recyclerview).setMEventListener(object : EventListener {
            override fun onDispatch(event: MotionEvent?) {
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    panelController?.hookSystemBackByPanelSwitcher()
                }
            }
        })

        findViewById<PrivateChatPanelView>(R.id.panel_emotion).setListener(object :
            EmojiInputListener {
            override fun onClickDelete() {
                sendBackspace()
            }

            // ANIMATION sends a mora or dice animation; randomMoraOrDice supplies the result JSON
            // that goes out as the extra. PREROGATIVE sends the code as a privilege message.
            // NORMAL inserts the emoji into the input instead of sending it.
            override fun onClick(type: String, data: Emotion) {
                when (type) {
                    "ANIMATION" -> {
                        val jsonString = chatViewModel.randomMoraOrDice(data.text)
                        sendMessage(data.text, extra = jsonString, type = "Message_Animation")
                    }
                    "PREROGATIVE" -> {
                        sendMessage(data.text, type = "Message_Privilege")
                    }
                    "NORMAL" -> {
                        val emotionText = data.text
                        val textLength = findViewById<EditText>(R.id.edit_text).text.length + emotionText.length
                        // Applies the same 60-character cap as the TextWatcher, but before
                        // inserting. For example, 55 characters plus the 7-character code
                        // "[smile]" make 62, so the emoji is refused with a toast.
                        if (textLength > 60) {
                            ToastUtils.show(R.string.str_input_length_exceeds_limit)
                            return
                        } else {
                            // Inserts at selectionStart, which is the cursor position, not the end
                            // of the text.
                            val index = findViewById<EditText>(R.id.edit_text).selectionStart
                            val editable = findViewById<EditText>(R.id.edit_text).editableText
                            editable.insert(index, EmojiSpanBuilder.buildEmotionSpannable(this@PrivateConversationActivity, emotionText))
                        }
                    }
                }
            }

            override fun showPrivilegeFragment(code: String) {
            }

            // Lifting the finger removes the long-press preview popup.
            override fun onActionUp() {
                popupWindow?.dismiss()
            }

            override fun onLongClick(type: String, contentView: View, emotion: Emotion) {
                showEmotionPopup(type, contentView, emotion)
            }
        })

        // Action rows in system messages reuse the header buttons through performClick, so the
        // same permission checks and gender rules apply.
        messageAdapter.clickListener = (object : SystemMessageClickListener {
            override fun onClick(type: String, data: Any?) {
                when (type) {
                    "VideoCall" -> {
                        findViewById<View>(R.id.view_video_phone).performClick()
                    }
                    "VoiceCall" -> {
                        findViewById<View>(R.id.view_phone).performClick()
                    }
                    "Recharge" -> {
                        AppHelper.openTouch("Recharge")
                    }
                }
            }
        })

        // The star icon opens the sheet for undoing the star follow.
        findViewById<ImageView>(R.id.iv_star_operation).onClickNew {
            showUndoFavoritesSheet()
        }

    }

    /**
     * Shows an action sheet with a tips row and a red undo row. Its callback calls unStarFollow
     * for the current target. When unStarFollowResult reports true, both star icons are hidden.
     */
    private fun showUndoFavoritesSheet() {
        val builder = XPopup.Builder(this)

        val popupView = CommonActionSheetDialog(
            this, mutableListOf(
                CommonActionSheetDialog.ActionSheetItem(getString(com.galravan.kaco.common.R.string.str_undo_favorites_tips)),
                CommonActionSheetDialog.ActionSheetItem(
                    getString(com.galravan.kaco.common.R.string.str_undo_favorites),
                    Color.parseColor("#EA3A3A")
                )
            ),
            {
                chatViewModel.unStarFollow(chatViewModel.targetIdData.value!!)
            },
            false
        )

        builder.asCustom(popupView)
        popupView.show()
    }

    /**
     * The order matters here. initRecyclerView assigns layoutManager, which scrollToBottom(false)
     * uses. The observers are attached before applyIntent writes targetIdData, so they receive
     * that first value.
     */
    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        headerActionView.hide()
        // Removes the chat's push notifications, because the user is now looking at the chat.
        RongNotificationInterface.removeAllNotification(this)
        val colorValue = GlobalUtils.formatColor("#FFF2F2F2")
        StatusBarUtil.setColor(this, colorValue)
        findViewById<View>(R.id.header_view).backgroundColor = colorValue
        observeViewModels()
        initRecyclerView()

        findViewById<ImageView>(R.id.iv_send).isEnabled = false

        SharedPreferencesUtils.getBoolean("MESSAGE_FEE_DIALOG_SHOW", false)

        RongCloudManager.RONG_CONNECTED

        // applyIntent runs before registerMessageProcessors, so incoming messages are matched
        // against the new target id.
        applyIntent(intent)
        registerMessageProcessors()

        // Passes the FROM flag; a missing flag counts as false.
        chatViewModel.updateFromFlag(intent?.getBooleanExtra("FROM", false) == true)

        // Asks other screens to update their unread count for this conversation.
        EventBus.getDefault().post(QueryUnreadCountEvent(chatViewModel.unreadCountTarget()))

        // The recorder is a singleton, so the handler holds this activity weakly and does not keep
        // it alive after it is destroyed.
        AudioRecordManagerRong.getInstance().setSendListener(SendAudioHandler(this))

        showGuide()
    }

    /**
     * Each finished animation event tries the next queued gift animation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun animEnd(bean: AnimatorEvent) {
        logger("Animation 播放礼物动画2")
        showGiftAnimation()
    }

    /**
     * Plays queued gift animations one at a time. While highly_anim is playing, the method
     * returns, and the next AnimatorEvent tries again. Otherwise it removes the first entry of
     * specialParams and plays it as a GIF-type AnimModel that carries the svga and webp URLs. An
     * empty queue does nothing.
     */
    private fun showGiftAnimation() {
        logger("Animation 播放礼物动画3")

        if (findViewById<SuperAnimationView>(R.id.highly_anim).animing()) {
            return
        }

        logger("Animation 播放礼物动画4")

        chatViewModel.specialParams.removeFirstOrNull()?.run {
            val aniEvent = AnimEventBean("", this.svgaUrl, this.webpUrl)
            val hashMap = HashMap<String, Any>()
            hashMap["AnimEventBean"] = aniEvent
            val animModel = AnimModel().apply {
                animType = AnimationTypes.GIF
                extraObject = hashMap
            }
            playGifAnimation(animModel)
        }
    }

    /**
     * Models whose type is not GIF are ignored.
     */
    private fun playGifAnimation(model: AnimModel) {
        logger.info("PrivateAnimation 播放动画")
        if (model.animType == AnimationTypes.GIF) {
            val highly_anim=findViewById<SuperAnimationView>(R.id.highly_anim)
            highly_anim?.showGIFAnim(model)
        }
    }

    private fun observeViewModels() {
        // When RongCloud is connected, the list is set to null first, which the
        // messageListLiveData observer skips, then the history and the chat basics are loaded.
        // When it is not connected, a manual connection may start, and connectSuccess fires this
        // observer again afterwards.
        chatViewModel.targetIdData.observe(this@PrivateConversationActivity, { userId ->
            if (userId != null) {
                if (RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED == RongIMClient.getInstance().currentConnectionStatus) {
                    chatViewModel.messageListLiveData.value = null
                    chatViewModel.loadHistory(notify = true)
                    chatViewModel.loadChatBasic(userId)
                } else {
                    if (RongCloudUtils.RongCloudNeedConnectedManually()) {
                        RongCloudManager.connectRongCloudServerWithComplete()
                    }
                }
            }
        })

        // One-shot channel: a non-null message updates its row, then the value goes back to null.
        // LiveData replays the last value to new observers, so without the reset the same update
        // would be applied twice.
        chatViewModel.messageLiveData.observe(this, { msg ->
            if (msg != null) {
                messageAdapter.updateMessage(msg)
                chatViewModel.messageLiveData.value = null
            }
        })
        // Before the new status is stored, the toggle is turned off if the free quota ended (Free
        // changed to anything else) or paid translation ran out (Paid changed to Insufficient).
        // The comparison needs the old status, so the assignment comes afterwards.
        chatViewModel.translateLiveData.observe(this@PrivateConversationActivity, { translateResult ->
            if (translateResult != null) {
                val oldStatus = chatViewModel.translateStatus
                if (findViewById<ImageView>(R.id.iv_msg_translate).isSelected) {
                    if (oldStatus == "Free"
                        && translateResult.translateStatus != "Free"
                    ) {
                        findViewById<ImageView>(R.id.iv_msg_translate).isSelected = false
                    }
                    if (oldStatus == "Paid"
                        && translateResult.translateStatus == "Insufficient"
                    ) {
                        findViewById<ImageView>(R.id.iv_msg_translate).isSelected = false
                    }
                }

                chatViewModel.translateStatus = translateResult.translateStatus

                // Writes the translated text into the message's extra JSON under the key
                // MsgTranslate and saves it through RongCloud. MessageExtraCallback redraws the
                // row when the save succeeds.
                translateResult.msg?.run {
                    val newExtra = JsonUtil.serializeAsString(
                        GlobalUtils.addExtra(
                            this.extra ?: "",
                            "MsgTranslate", translateResult.content
                        )
                    )
                    RongCloudManager.updateMessageExtra(
                        messageId,
                        newExtra,
                        MessageExtraCallback(this@PrivateConversationActivity, this, newExtra)
                    )
                }
            }
        })
        // A null value means the list is being reset and is skipped. A real list replaces the
        // adapter contents and jumps to the last row.
        chatViewModel.messageListLiveData.observe(this@PrivateConversationActivity, { messageList ->
            if (messageList == null) return@observe
            messageAdapter.setList(messageList)
            scrollToBottom(true)
        })
        // Smoothly scrolls to the newest message after 300 ms, then resets the signal so it does
        // not replay.
        chatViewModel.tipVisibleLiveData.observe(this@PrivateConversationActivity, { send ->
            if (send == true) {
                Observable.timer(300, TimeUnit.MILLISECONDS)
                    .bindUntilEvent(
                        this@PrivateConversationActivity,
                        ActivityEvent.DESTROY
                    )
                    .observeOn(AndroidSchedulers.mainThread()).subscribe({
                        this.smoothScrollToBottom()
                    }, {

                    })
                chatViewModel.tipVisibleLiveData.value = null
            }
        })
        // One-shot channel for a single new message: it is appended at the bottom, then reset.
        chatViewModel.newMessageLiveData.observe(this, {
            if (it != null) {
                this.appendMessage(it)
                chatViewModel.newMessageLiveData.value = null
            }
        })

        // Copies the user extra data into the gift view model.
        chatViewModel.userExtraData.observe(this@PrivateConversationActivity, {
            if (it != null) {
                giftViewModel.userExtraData.value = it
            }
        })

        // Receives messages whose expansion changed. The loop looks for the row with the same
        // messageId; the last match wins. That row is replaced, and an unknown id is ignored.
        chatViewModel.messageFactoryLiveData.observe(this@PrivateConversationActivity, {
            if (it != null) {
                var arrayIndex = -1
                messageAdapter.data.forEachIndexed { index, message ->
                    if (message.messageId == it.messageId) {
                        arrayIndex = index
                    }
                }

                if (arrayIndex >= 0) {
                    messageAdapter.setData(arrayIndex, it)
                    // Scrolls down only when the replaced row is the last data row. Example: 1
                    // header and 20 messages give an itemCount of 21, and 21 − 1 − 1 = 19, the
                    // index of the last message.
                    if (arrayIndex == messageAdapter.itemCount - messageAdapter.headerLayoutCount - 1) {
                        scrollToBottom(false)
                    }
                }
            }
        })

        // The view model can close the screen by posting true.
        chatViewModel.finishState.observe(this@PrivateConversationActivity, {
            if (it == true) {
                finish()
            }
        })

        // True appends expressionMessages at the bottom. False adds them at the top as an older
        // page, ends the up-fetch, and keeps up-fetch enabled only while more history remains. The
        // shared list is cleared after it has been added to the adapter.
        chatViewModel.expressionAnimLiveData.observe(this@PrivateConversationActivity, {
            if (it == null) return@observe

            val list = chatViewModel.expressionMessages
            if (chatViewModel.noMoreHistory) {
                scrollToBottomNow()
            }

            if (it) {
                messageAdapter.addData(list)
                scrollToBottom(false)
            } else {
                messageAdapter.addData(0, list)
                messageAdapter.upFetchModule.isUpFetching = false
                messageAdapter.upFetchModule.isUpFetchEnable = !chatViewModel.noMoreHistory
            }
            chatViewModel.expressionAnimLiveData.value = null
            chatViewModel.expressionMessages.clear()
        })

        // Jumps to the bottom after history has loaded, then resets the signal.
        chatViewModel.historyLoadedLiveData.observe(this@PrivateConversationActivity, {
            if (it == true) {
                scrollToBottom(false)
                chatViewModel.historyLoadedLiveData.value = null
            }
        })

        // An empty tip, not a null one, shows the bottom action bar.
        chatViewModel.voiceTipLiveData.observe(this@PrivateConversationActivity, {
            if (it != null && it.isEmpty()) {
                showBottomAction()
            }
        })

        // Applies the conversation basics. The adapter gets the friend user and whether
        // translation is shown. The online dot uses the drawable bg_line_state_ followed by the
        // lowercased status, and its size is 10 dp for Live and 6 dp otherwise. The call prices,
        // the user type, the manager flag and the title are also set.
        chatViewModel.conversationBasicLiveData.observe(this@PrivateConversationActivity, {
            if (it != null) {
                messageAdapter.chatUser = it.friendUser
                messageAdapter.showTranslate = (it.translateStatus != "None")
                messageAdapter.notifyDataSetChanged()
                findViewById<ImageView>(R.id.iv_status).setImageResource(
                    resources.getIdentifier(
                        "bg_line_state_" + it.friendUser.onlineStatus.lowercase(), "drawable", packageName
                    )
                )
                val statusParams = findViewById<ImageView>(R.id.iv_status).layoutParams as? LinearLayout.LayoutParams
                if (it.friendUser.onlineStatus == "Live") {
                    statusParams?.width = dp2px(10)
                    statusParams?.height = dp2px(10)
                } else {
                    statusParams?.width = dp2px(6)
                    statusParams?.height = dp2px(6)
                }
                findViewById<ImageView>(R.id.iv_status).layoutParams = statusParams

                femaleCallViewModel.videoPrice.value = it.videoFee
                femaleCallViewModel.audioPrice.value = it.voiceFee

                femaleCallViewModel.myAudioPrice.value = it.myVoiceFee
                femaleCallViewModel.myVideoPrice.value = it.myVideoFee

                scrollToBottomNow()

                SessionUtils.userType = it.user.userType

                // isManager is read later by configurePanel when intimate data arrives.
                isManager = it.friendUser.userType == "Manager" || it.user.userType == "Manager"

                this.setTitle(it.friendUser.nickname)

                // Runs the pending operation through performClick, so it passes the same checks as
                // a real tap. updateOperation("") then clears it, so it runs once.
                when (chatViewModel.currentOperation()) {
                    "CALL_PHONE" -> {
                        findViewById<View>(R.id.view_phone).performClick()
                    }
                    "OPEN_GIFT" -> {
                        findViewById<ImageView>(R.id.iv_gift).performClick()
                    }
                }
                chatViewModel.updateOperation("")
            }

            (findViewById<ImageView>(R.id.iv_star_operation)).visibility = if(it!!.friendUser.starFollow){
                // Star-follow state decides which icon shows: iv_star_operation, which opens the
                // undo sheet, when the friend is already followed, and iv_star when not.
                View.VISIBLE
            }else{
                View.GONE
            }

            (findViewById<ImageView>(R.id.iv_star)).visibility = if(it.friendUser.starFollow){
                View.GONE
            }else{
                View.VISIBLE
            }
        })

        // The intimate level decides which privilege emoticons the panel unlocks.
        chatViewModel.intimateLiveData.observe(this,{
            if(it!==null){
                configurePanel(it)
            }
        })

        // Either view model can turn the dot on the gift icon on or off. Null values are ignored.
        chatViewModel.bagChangeTag.observe(this,{
            if(it!==null){
                if(it){
                    findViewById<View>(R.id.view_gift_dot).show()
                }else{
                    findViewById<View>(R.id.view_gift_dot).hide()
                }
            }
        })

        giftViewModel.bagChangeTag.observe(this,{
            if(it!==null){
                if(it){
                    findViewById<View>(R.id.view_gift_dot).show()
                }else{
                    findViewById<View>(R.id.view_gift_dot).hide()
                }
            }
        })

        // Only the voice ticket count is shown on the badge.
        chatViewModel.propLiveData?.observe(this, {
            if (it != null) {
                updateVoiceCardCount(it.voiceTicketCnt, it.chatTicketCnt)
            }
        })

        // Gift animations sent from the gift dialog join the same queue as received ones.
        giftViewModel.animationGiftResult.observe(this, {
            if (it != null) {
                chatViewModel.addSpecialAnimation(it)
            }
        })

        // Closes a visible gift dialog and drops it from the cache, so the next tap builds a new
        // one.
        giftViewModel.resetGiftDialog.observe(this, {
            if (it != null) {
                if (dialogFragment?.isVisible == true) {
                    dialogFragment?.dismiss()
                    dialogFragment = null
                }
            }
        })

        // Receives the id of a voice message that just ended. It clears the playing marker, then
        // looks further down the list for the first voice clip that was received and not yet
        // heard, and hands it to markVoiceListened. Example: rows [voice 5 (the one that ended),
        // text, received unheard voice 8] pick voice 8.
        chatViewModel.firstIntegerLiveData.observe(this, {
            if (it != null) {
                messageAdapter.playingMessageId = -1
                messageAdapter.notifyDataSetChanged()

                logger.info("VoiceMessage 2 = ${messageAdapter.playingMessageId}")

                var currItemVoiceIndex = -1
                var notListenVoiceIndex = -1
                var notListenVoiceMsg: Message? = null

                // Find the first unheard received voice message after the one that just finished
                messageAdapter.data.forEachIndexed { index, msg ->
                    val voiceMessageId = msg.messageId
                    if (voiceMessageId == it) {
                        currItemVoiceIndex = index
                    } else {
                        if (currItemVoiceIndex > -1) {
                            if (notListenVoiceMsg == null) {
                                if (msg.messageDirection == Message.MessageDirection.RECEIVE
                                    && msg.content is HQVoiceMessage
                                    && !msg.receivedStatus.isListened
                                ) {
                                    notListenVoiceIndex = index
                                    notListenVoiceMsg = msg
                                }
                            }
                        }
                    }
                }

                // If the message that ended is no longer in the list, nothing is chosen.
                if (currItemVoiceIndex < 0) {
                    return@observe
                }

                if (notListenVoiceMsg != null && notListenVoiceIndex >= 0) {
                    markVoiceListened(notListenVoiceMsg!!, notListenVoiceIndex)
                }
            }
        })

        // Clears the playing marker, unless the player is still busy with another clip.
        chatViewModel.secondIntegerLiveData.observe(this, {
            if (it != null) {
                if (AudioPlayManagerRong.getInstance().isPlaying()) {
                    return@observe
                }
                messageAdapter.playingMessageId = -1
                messageAdapter.notifyDataSetChanged()
            }
        })

        // Set to 1 by the translation toggle when no translate card is left. It opens the prop
        // card page.
        chatViewModel.longLiveData?.observe(this, {
            if (it != null) {
                RouterUtils.act2OpenMyPropCard(
                    this,
                    "chat"
                )
            }
        })

        // A room payload starts a Send_Room send. sendMessage reads the payload from this same
        // LiveData and resets it to null, which fires this observer again with null, and that null
        // is ignored.
        chatViewModel.sendRoomInfoLiveData.observe(this@PrivateConversationActivity, {
            if (it != null) {
                sendMessage(type = "Send_Room")
            }
        })

        // Resizes the spacer view_place: 324 dp when the value is true, 104 dp otherwise,
        // including null. It then scrolls to the bottom so the newest row stays visible.
        chatViewModel.booleanLiveDataFactory.observe(this@PrivateConversationActivity, {
            val placeView = findViewById<View>(R.id.view_place)
            val layoutParams = placeView.layoutParams
            if (it == true) {
                layoutParams.height = dip(324)
            } else {
                layoutParams.height = dip(104)
            }
            scrollToBottom(false)
            findViewById<View>(R.id.view_place).layoutParams = layoutParams
        })

        // After the star follow is undone successfully, both star icons are hidden.
        chatViewModel.unStarFollowResult.observe(this@PrivateConversationActivity, {
            if(it==true){
                findViewById<ImageView>(R.id.iv_star).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_star_operation).visibility = View.GONE
            }
        })

    }

    private fun showBottomAction() {
        findViewById<ConstraintLayout>(R.id.bottom_action).show()
    }


    /**
     * Has two modes. isIncoming jumps on the RecyclerView at once; this is used after the list is
     * replaced and after messages are appended. The other mode posts the jump through the input
     * view, so it runs after the pending layout pass, for example after the keyboard or a panel
     * has resized the list.
     */
    private fun scrollToBottom(isIncoming: Boolean = false) {
        if (isIncoming) {
            if (messageAdapter.itemCount > 0) {
                findViewById<EventRecyclerView>(R.id.recyclerview)
                    ?.scrollToPosition(messageAdapter.itemCount - 1)
            }
        } else {
            findViewById<EditText>(R.id.edit_text).post {
                layoutManager?.scrollToPosition(messageAdapter.itemCount - 1)
            }
        }
    }


    private fun clearInput() {
        findViewById<EditText>(R.id.edit_text).setText("")
    }

    private var isManager = false

    /**
     * Central send path. Each type is checked first: text must not be blank, an image needs a
     * local path, a gift needs chatGiftLiveData, a room invite needs sendRoomInfoLiveData, and a
     * voice message needs a clip. A failed check returns, sometimes with a toast. A TargetUserObj
     * is then built from chatUserLiveData, sending to oneself is refused, and each type branch
     * marks its message SENDING before handing it to the view model or to RongCloudManager.
     * isWithAudio is stored in chatViewModel.sending; resendMessage passes true.
     */
    private fun sendMessage(
        content: String = "",
        localImage: String = "",
        imageUrl: String = "",
        extra: String = "",
        type: String = "Message_Text",
        hqMessage: HQVoiceMessage? = null,
        isWithAudio: Boolean = false
    ) {
        if (type == "Message_Text") {
            // Text made only of whitespace counts as empty.
            if (TextUtils.isEmpty(content) || content.isBlank()) {
                ToastUtils.show(R.string.str_send_message_of_empty)
                return
            }

            if (content.trim().isEmpty()) {
                ToastUtils.show(R.string.str_send_message_of_empty)
                return
            }
        }

        if (type == "Message_Pic") {
            if (localImage.isEmpty()) {
                return
            }
        }

        // The gift payload is used up here: when one is present, it is cleared whatever the type
        // is.
        val giftInfo = chatViewModel.chatGiftLiveData.value
        if (type == "Message_Gift" && giftInfo == null) {
            return
        }

        if (giftInfo != null) {
            chatViewModel.chatGiftLiveData.value = null
        }

        val roomInfo = chatViewModel.sendRoomInfoLiveData.value
        if (type == "Send_Room" && roomInfo == null) {
            return
        }

        if (type == "Message_Voice") {
            if (hqMessage == null) {
                return
            }
        }

        // The room payload is cleared for every type that passed the checks above.
        chatViewModel.sendRoomInfoLiveData.value = null

        // Until chat user info has arrived, sending is refused with the view model's error text.
        val user = chatViewModel.chatUserLiveData.value
        if (user == null) {
            ToastUtils.show(chatViewModel.errorMessage)
            return
        }

        val chatUser = chatViewModel.chatUserLiveData.value ?: return
        val targetUser = TargetUserObj().apply {
            this.headPic = chatUser.headPic
            this.nickname = chatUser.nickname
            this.intimateLevel = chatViewModel.intimateLiveData.value?.intimateLevel ?: 0
            this.meetStatus = chatUser.meetStatus
            this.userId = chatUser.userId
            this.stranger = GlobalUtils.getStrangerString(chatUser.stranger)
            this.userType = chatUser.userType
            this.strangerToOther = chatUser.strangerToOther
            this.country = chatUser.country
        }

        // Only the system greeting is in the conversation so far
        if (chatViewModel.noMoreHistory&&messageAdapter.data.size==1) {
            // On the target object of this first message, showMsgFee is set to the string "True".
            messageAdapter.getItemOrNull(0)?.run {
                if (this.senderUserId == "system_android") {
                    targetUser.showMsgFee = "True"
                }
            }
        }

        // Compares the chat user with the logged-in user's own id.
        if (chatUser.userId == SessionUtils.userId) {
            ToastUtils.show(R.string.str_not_allow_send_message_to_self)
            return
        }
        // Records whether this send came with the isWithAudio flag.
        chatViewModel.sending = isWithAudio

        when (type) {
            "Send_Room" -> {
                // A failed send keeps the id the SDK assigned and is marked failed with the tag
                // RONG_CLOUD. resendMessage later resends failures tagged RONG_CLOUD as the same
                // message.
                roomInfo?.run {
                    val msg = RongCloudManager.obtainCustomMessage(
                        chatUser.userId.toString(),
                        targetUser,
                        Conversation.ConversationType.PRIVATE,
                        "sendRoom",
                        this
                    )
                    msg.senderUserId = SessionUtils.userId.toString()
                    msg.sentStatus = Message.SentStatus.SENDING
                    chatViewModel.addSendingMessage(msg)
                    RongCloudManager.sendCustomMessage(msg, false) { isSuccess, message ->
                        if (isSuccess) {
                            msg.sentStatus = message.sentStatus
                            chatViewModel.messageLiveData.value = msg
                        } else {
                            msg.messageId = message.messageId
                            chatViewModel.markSendFailed(msg, "RONG_CLOUD")
                        }
                    }
                }
            }
            "Message_Gift" -> {
                giftInfo?.run {
                    val msg = RongCloudManager.obtainCustomMessage(
                        chatUser.userId.toString(),
                        targetUser,
                        Conversation.ConversationType.PRIVATE,
                        "Gift",
                        this
                    )
                    msg.senderUserId = SessionUtils.userId.toString()
                    msg.sentStatus = Message.SentStatus.SENDING
                    chatViewModel.addSendingMessage(msg)
                    sendCustomMessage(msg)
                }
            }
            "Message_Text" -> {
                // Added to the list as SENDING first, then sent through the view model, which
                // receives the same object.
                val msg = RongCloudManager.obtainTextMessage(
                    content,
                    chatUser.userId.toString(),
                    targetUser
                )
                msg.sentStatus = Message.SentStatus.SENDING
                chatViewModel.addSendingMessage(msg)
                chatViewModel.sendTextMessage(chatUser.userId, content, targetUser, message = msg)
            }
            "Message_Pic" -> {
                // Images and voice clips carry the message fee, the present coins and the local
                // path on the target object.
                targetUser.fee = chatViewModel.messageFeeData.value ?: 0L
                targetUser.presentCoins = chatViewModel.presentCoins
                targetUser.localPic = imageUrl
                val msg = RongCloudManager.obtainImageMessage(
                    chatUser.userId.toString(),
                    imageUrl,
                    "",
                    targetUser,
                    Conversation.ConversationType.PRIVATE
                )
                msg.senderUserId = SessionUtils.userId.toString()
                msg.sentStatus = Message.SentStatus.SENDING
                chatViewModel.sendImageMessage(msg)
            }
            "Message_Animation" -> {
                // The extra holds the random result chosen by randomMoraOrDice.
                val expression = ExpressionAnimationBean(
                    content,
                    extra
                )
                val msg = RongCloudManager.obtainCustomMessage(
                    chatUser.userId.toString(),
                    targetUser,
                    Conversation.ConversationType.PRIVATE,
                    "Expression_Animation",
                    expression
                )
                msg.senderUserId = SessionUtils.userId.toString()
                msg.sentStatus = Message.SentStatus.SENDING
                chatViewModel.addSendingMessage(msg)
                // [Mora] and [Dice] go through different view model calls, and each call receives
                // the extra JSON.
                when (content) {
                    "[Mora]" -> {
                        chatViewModel.sendWithRandomCoins(chatUser.userId, extra, msg)
                    }
                    "[Dice]" -> {
                        chatViewModel.sendDice(chatUser.userId, extra, msg)
                    }
                }

            }
            "Message_Voice" -> {
                // hqMessage was already checked above, so this block runs whenever the type is
                // Message_Voice.
                hqMessage?.run {
                    targetUser.fee = chatViewModel.messageFeeData.value ?: 0L
                    targetUser.presentCoins = chatViewModel.presentCoins

                    val msg = RongCloudManager.obtainVoiceMessage(
                        chatUser.userId.toString(),
                        this,
                        targetUser,
                        Conversation.ConversationType.PRIVATE
                    )
                    msg.senderUserId = SessionUtils.userId.toString()
                    msg.sentStatus = Message.SentStatus.SENDING
                    chatViewModel.sendVoiceMessage(msg)
                }

            }
            "Message_Privilege" -> {
                // The privilege emoticon code goes out as the payload of the custom message.
                val msg = RongCloudManager.obtainCustomMessage(
                    chatUser.userId.toString(),
                    targetUser,
                    Conversation.ConversationType.PRIVATE,
                    "Expression_Privilege",
                    content
                )
                msg.senderUserId = SessionUtils.userId.toString()
                msg.sentStatus = Message.SentStatus.SENDING
                chatViewModel.addSendingMessage(msg)
                chatViewModel.sendCustomMessage(
                    chatUser.userId,
                    content,
                    targetUser,
                    "Message_Privilege",
                    msg
                )
            }
        }
    }


    /**
     * Sends through RongCloudManager. Whatever the outcome, the SDK's id and status are copied
     * back onto the local message, and the message is pushed through messageLiveData so its row
     * updates.
     */
    private fun sendCustomMessage(msg: Message) {
        RongCloudManager.sendCustomMessage(msg, true) { _: Boolean, message: Message ->
            msg.messageId = message.messageId
            msg.sentStatus = message.sentStatus
            chatViewModel.messageLiveData.value = msg
        }
    }


    /**
     * The long-press preview currently shown. showEmotionPopup checks it so previews do not stack,
     * and onActionUp dismisses it.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Simulates a DEL key press and release on the input, so deletion follows the EditText's own
     * key handling at the cursor.
     */
    private fun sendBackspace() {
        val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
        val event2 = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
        findViewById<EditText>(R.id.edit_text).onKeyDown(KeyEvent.KEYCODE_DEL, event)
        findViewById<EditText>(R.id.edit_text).onKeyUp(KeyEvent.KEYCODE_DEL, event2)
    }

    /**
     * Shows a preview popup centred over the pressed emoji and above it, overlapping it by 13 dp.
     * Example for NORMAL at density 3: the popup is 150 × 258 px. A key at x = 300 that is 120 px
     * wide gives x = 300 + (120 − 150) / 2 = 285, and y is the key's top − 258 + 39.
     */
    @SuppressLint("InflateParams")
    private fun showEmotionPopup(type: String, contentView: View, emotion: Emotion) {
        if (popupWindow?.isShowing == true) {
            return
        }

        var inflateView: View? = null
        var location = IntArray(2)
        contentView.getLocationOnScreen(location)

        val code = emotion.text

        var x = 0
        var y = 0

        when (type) {
            "NORMAL" -> {
                inflateView = LayoutInflater.from(this).inflate(R.layout.fragment_normal_emoji_suspend, null)
                popupWindow = PopupWindow(inflateView, dip(50), dip(86))
                popupWindow?.setBackgroundDrawable(GlobalUtils.getDrawable(R.drawable.bg_emoji_suspend))

                x = location[0] + (contentView.width - dip(50)) / 2
                y = location[1] - dip(86) + dip(13)

                val emojiView = inflateView.findViewById<ImageView>(R.id.iv_emoji1)
                emojiView?.imageResource = emotion.drawableRes
            }
            "PREROGATIVE" -> {
                inflateView = LayoutInflater.from(this).inflate(R.layout.fragment_privilege_emoji_suspend, null)
                popupWindow = PopupWindow(inflateView, dip(94), dip(116))
                popupWindow?.setBackgroundDrawable(GlobalUtils.getDrawable(R.drawable.bg_expression_privilege_suspend))

                x = location[0] + (contentView.width - dip(94)) / 2
                y = location[1] - dip(116) + dip(13)

                val emojiView = inflateView.findViewById<SimpleDraweeView>(R.id.sdv_emoji)
                emojiView?.loadImage(
                    GlobalUtils.getPrivilegeUrl(code),
                    width = 36f, height = 36f
                )
            }
        }

        // Types other than NORMAL and PREROGATIVE inflate nothing, so no popup appears.
        inflateView ?: return

        // Emotion codes look like "[name]"; show the bare name
        val start = code.indexOf("[", 0) + 1
        val end = code.indexOf("]", 0)
        // For example, "[smile]" gives start 1 and end 6, so the label is "smile".
        val emotionText = code.substring(start, end)

        val tvEmojiView = inflateView.findViewById<TextView>(R.id.tv_emoji)
        tvEmojiView?.text = emotionText

        popupWindow?.isOutsideTouchable = false

        // Screen coordinates from getLocationOnScreen pair with TOP|START placement.
        popupWindow?.showAtLocation(contentView, Gravity.TOP or Gravity.START, x, y)
    }


    /**
     * Shared with scrollToBottom(false). It stays null until initRecyclerView runs.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Sets up the list. Change animations are turned off, so rows updated in place, such as send
     * status or translations, do not cross-fade. It also wires the row child clicks, the
     * long-press copy action and the pull-up loading of older history.
     */
    private fun initRecyclerView() {
        layoutManager = LinearLayoutManager(this@PrivateConversationActivity)

        (findViewById<EventRecyclerView>(R.id.recyclerview).itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        findViewById<EventRecyclerView>(R.id.recyclerview).layoutManager = layoutManager

        findViewById<EventRecyclerView>(R.id.recyclerview).adapter = messageAdapter

        // Handles taps on parts of a row, chosen by view id. Malformed payload JSON is logged and
        // ignored.
        messageAdapter.setOnItemChildClickListener { adapter, view, position ->
            val message = messageAdapter.getItem(position)
            val content = message.content

            when (view.id) {
                // Asks for confirmation before the failed message is resent.
                R.id.iv_send_fail -> {
                    MyAlertDialog(this@PrivateConversationActivity).showAlertWithOKAndCancel(
                        getString(R.string.str_resend_message_tips),
                        MyAlertDialog.MyDialogCallback(onConfirm = {
                            resendMessage(message)
                        }),
                        cancelable = false
                    )
                }
                R.id.tv_content -> {
                    // Tapping a simulated call record starts a call of the same kind. Any call
                    // type other than Video is treated as voice.
                    if (content is CustomSimulateMessage && content.type == "Voice_Conmmunication_Simulate") {
                        try {
                            val communicationSimulate =
                                JsonUtil.deserializeAsObject(
                                    content.context,
                                    VoiceCommunicationSimulate::class.java
                                )
                            when (communicationSimulate.callType) {
                                "Video" -> {
                                    findViewById<View>(R.id.view_video_phone).performClick()
                                }
                                else -> findViewById<View>(R.id.view_phone).performClick()
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
                // Only invites the user received act; a touchType other than VideoCall or
                // VoiceCall does nothing.
                R.id.con_invite -> {
                    if (message.messageDirection == Message.MessageDirection.RECEIVE && content is CustomMessage
                        && content.type == "MessageInvite"
                    ) {
                        try {
                            val chatInviteBean = JsonUtil.deserializeAsObject(
                                content.context,
                                ChatInviteBean::class.java
                            )
                            when (chatInviteBean.touchType) {
                                "VideoCall" -> {
                                    findViewById<View>(R.id.view_video_phone).performClick()
                                }
                                "VoiceCall" -> {
                                    findViewById<View>(R.id.view_phone).performClick()
                                }
                                else -> {

                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                R.id.sdv_image -> {
                    if (content is ImageMessage) {
                        // Opens the single image in the viewer. The sender id becomes null when it
                        // is not numeric.
                        ImageActivity.start(
                            this@PrivateConversationActivity,
                            0,
                            listOf(
                                StringHelper.getOssImgUrl(
                                    content.remoteUri.toString()
                                )
                            ),
                            message.senderUserId.toLongOrNull(),
                            "report",
                            "chat"
                        )
                    }
                }
                R.id.sdv_header -> {
                    // Tapping your own avatar does nothing. Other avatars open the home page of
                    // the conversation's targetId.
                    if (message?.senderUserId == SessionUtils.userId.toString()) return@setOnItemChildClickListener
                    try {
                        val bundle = Bundle()
                        bundle.putLong("UserId", message.targetId.toLong())
                        ARouter.getInstance().build("/core/activity/HomePageActivity").with(bundle)
                            .navigation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                R.id.view_bg_gift -> {
                }
                R.id.ll_voice -> {
                    if (content is HQVoiceMessage) {
                        markVoiceListened(message, position)
                    }

                }
                R.id.tv_tips_info -> {
                    if (content is CustomMessage && content.type == "Gift") {
                        try {
                            val giftBean = JsonUtil.deserializeAsObject(
                                content.context,
                                SendGiftResult::class.java
                            )
                            val tips = giftBean.tipsInfo
                            if (tips?.textTouch != null) {
                                when (tips.textTouch) {
                                    "Url" -> {
                                        var url = tips.context?.touchValue ?: ""
                                        val friendId = chatViewModel.targetIdData.value.toString()
                                        // Appends the friend id as frid, joined with & when the
                                        // URL already has a query. Example: "page?a=1" becomes
                                        // "page?a=1&frid=42", and "page" becomes "page?frid=42".
                                        url = if (url.contains("?")) {
                                            "$url&frid=${friendId}"
                                        } else {
                                            "$url?frid=${friendId}"
                                        }
                                        openH5Page(url)
                                    }
                                    else -> {
                                        tips.textTouch?.run {
                                            AppHelper.openTouch(
                                                this,
                                                tips.context?.touchValue ?: ""
                                            )
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (content is TextMessage
                        || (content is ImageMessage) || (content is HQVoiceMessage)
                    ) {
                        // Images and voice clips read the tips from the message expansion, and
                        // text reads them from the extra parsed by the adapter. If that data is
                        // missing, the click ends.
                        val tipsInfo: TplBean
                        if (content is ImageMessage || (content is HQVoiceMessage)) {
                            val expansion =
                                message.expansion ?: return@setOnItemChildClickListener
                            tipsInfo = GlobalUtils.expansionTplBean(expansion)
                        } else {
                            tipsInfo = messageAdapter
                                .parseRoomUserChatExtra(message)?.targetUserObj?.tipsInfo
                                ?: return@setOnItemChildClickListener
                        }

                        when (tipsInfo?.textTouch) {
                            "VoiceCall" -> {
                                findViewById<View>(R.id.view_phone).performClick()
                            }
                            "VideoCall" -> {
                                findViewById<View>(R.id.view_video_phone).performClick()
                            }
                        }
                    }
                }
                // Translates this one message on demand, whether or not the toggle is on.
                R.id.tv_translate -> {
                    chatViewModel.translateMessage(message)
                }
            }
        }

        // Long-pressing a text bubble opens the copy dialog. Returning true consumes the long
        // press.
        messageAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            val message = messageAdapter.getItem(position)
            if (view.id == R.id.tv_content) {
                val content = message.content
                if (content is TextMessage) {
                    showCopyDialog(view, content.content ?: "")
                }
            }
            true
        }

        // Up-fetch loads older history as the user nears the top of the list, from position 2.
        messageAdapter.upFetchModule.isUpFetchEnable = true
        messageAdapter.upFetchModule.startUpFetchPosition = 2
        // The system greeting marks the start of the conversation, so nothing is fetched above it.
        // Otherwise the page before the first message is requested, and isUpFetching stays true
        // until appendMessage or the expressionAnimLiveData observer clears it.
        messageAdapter.upFetchModule.setOnUpFetchListener {
            val firstMessage = messageAdapter.getItemOrNull(0)

            if (firstMessage?.senderUserId == "system_android") {
                return@setOnUpFetchListener
            }

            firstMessage?.run {
                chatViewModel.loadHistory(firstMessage.messageId)
                messageAdapter.upFetchModule.isUpFetching = true
            }
        }
    }

    /**
     * Passes the bubble's on-screen rectangle [x, y, width, height], so the copy dialog can place
     * itself next to it.
     */
    private fun showCopyDialog(contentView: View, content: String) {
        val contentViewLoc = IntArray(2)
        contentView.getLocationOnScreen(contentViewLoc)
        val contentArray = intArrayOf(contentViewLoc[0], contentViewLoc[1], contentView.width, contentView.height)

        val dialog = CopyDialogFragment.newInstance(content, contentArray)
        dialog.show(supportFragmentManager, "CopyDialogFragment")
    }

    /**
     * The cached gift dialog. levelUp and the resetGiftDialog observer set it back to null.
     */
    private var dialogFragment: BaseDialogFragment? = null

    /**
     * The result is ignored; once permission is granted, the user presses again to record.
     */
    private fun checkCallPermissions() {
        PhoneCallHelper.checkPermissions(mContext, false) { }
    }

    /**
     * Callback for updateMessageExtra. It holds the activity weakly, so a slow SDK callback does
     * not keep a finished activity alive. Errors are ignored.
     */
    class MessageExtraCallback(
        activity: PrivateConversationActivity,
        val message: Message,
        val extra: String
    ) : RongIMClient.ResultCallback<Boolean>() {
        private val hostRef = WeakReference(activity)

        /**
         * Finds the first row with the same messageId. Only if that row exists does it set the new
         * extra on the given message and redraw the row.
         */
        override fun onSuccess(status: Boolean?) {
            val curr = hostRef.get()
            var msgIndex = -1
            curr?.messageAdapter?.data?.forEachIndexed { index, item ->
                if (msgIndex == -1 && item.messageId == message.messageId) {
                    msgIndex = index
                }
            }
            if (msgIndex > -1) {
                message.extra = extra
                hostRef.get()?.messageAdapter?.notifyItemChanged(msgIndex)
            }
        }

        override fun onError(errorCode: RongIMClient.ErrorCode?) {
        }
    }

    /**
     * Set when applyIntent wants the keyboard before panelController exists; onStart carries the
     * request out.
     */
    private var pendingPanelShow = false
    /**
     * Y position of the DOWN event of the current voice gesture.
     */
    private var touchStartY = 0.toFloat()
    /**
     * True while the finger is dragged far enough up to cancel the voice recording.
     */
    private var willCancelRecord = false

    /**
     * Connects incoming events. Private messages for this target are appended. Gifts can queue an
     * animation, the unread count is cleared, and text is translated automatically while the
     * toggle is on. Experience changes, expansion updates and lottery awards are forwarded as
     * well.
     */
    private fun registerMessageProcessors() {
        MessageProcessor.registerEventProcessor(this, object : MessageProcessor.PrivateMessageProcess {

            override fun process(message: Message) {
                // Ignores messages from other conversations, compared as the id string.
                if (message.targetId == chatViewModel.targetIdData.value.toString()) {
                    val content = message.content

                    // Gift animations are queued only while the screen is resumed and only for
                    // gifts that were received.
                    if (this@PrivateConversationActivity.lifecycle.currentState.isAtLeast(
                            Lifecycle.State.RESUMED
                        )
                        && content is CustomMessage
                        && message.messageDirection == Message.MessageDirection.RECEIVE
                    ) {
                        if (content.type == "Gift") {
                            val giftMessage = content.context
                            try {
                                if (giftMessage.isNotEmpty()) {
                                    // Payloads containing countItemList are parsed as LiveGiftDto,
                                    // others as SendGiftResult. Both expose specialParams, and a
                                    // gift is queued only when its webpUrl is not empty.
                                    if (giftMessage.contains("countItemList")) {
                                        val giftDto = JsonUtil.deserializeAsObject(
                                            giftMessage,
                                            LiveGiftDto::class.java
                                        )
                                        if (giftDto.specialParams.webpUrl.isNotEmpty()) {
                                            chatViewModel.addSpecialAnimation(giftDto.specialParams)
                                        }
                                    } else {
                                        val giftData = JsonUtil.deserializeAsObject(giftMessage, SendGiftResult::class.java)
                                        if (giftData.specialParams.webpUrl.isNotEmpty()) {
                                            chatViewModel.addSpecialAnimation(giftData.specialParams)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    appendMessage(message)

                    // The user is viewing this conversation, so the unread count is cleared right
                    // away.
                    chatViewModel.clearUnreadCount(message.targetId)

                    val translateStatus = chatViewModel.translateStatus

                    // Automatic translation runs only when the toggle is on, the status is not
                    // None, the screen is resumed and the message is text.
                    if ((findViewById<ImageView>(R.id.iv_msg_translate).isSelected) && translateStatus != "None") {
                        if (this@PrivateConversationActivity.lifecycle.currentState.isAtLeast(
                                Lifecycle.State.RESUMED
                            ) && message.content is TextMessage
                        ) {
                            chatViewModel.translateMessage(message)
                        }
                    }
                }
            }
        })


        MessageProcessor.registerEventProcessor(
            this@PrivateConversationActivity,
            object : MessageProcessor.UserExpChangeMessageProcessor {
                override fun process(data: UserExpChangeEvent) {
                    chatViewModel.userExpLiveData.value = data
                }
            })

        // The listener is set on the RongIMClient singleton and removed in onDestroy.
        RongIMClient.getInstance().setMessageExpansionListener(object :
            RongIMClient.MessageExpansionListener {
            override fun onMessageExpansionUpdate(map: MutableMap<String, String>?, message: Message?) {
                if (message != null && map != null) {
                    if (message.targetId == chatViewModel.targetIdData.value.toString()) {
                        // postValue can be called from any thread.
                        chatViewModel.messageFactoryLiveData.postValue(message)
                    }
                }
            }

            override fun onMessageExpansionRemove(keys: MutableList<String>?, message: Message?) {
            }

        })

        // A lottery award refreshes the gift bag and shows the dot on the gift icon.
        MessageProcessor.registerEventProcessor(this@PrivateConversationActivity,
            object : MessageProcessor.AwardLotteryProcessor {
                override fun process(data: AwardLotteryBean) {
                    giftViewModel.refreshBag.value = true
                    giftViewModel.bagChangeTag.value = true
                }
            })
    }

    /**
     * Removes the failed message from storage and from the list, then sends it again.
     */
    private fun resendMessage(message: Message) {
        // A messageId of 0 means the message has no stored copy to delete.
        if (message.messageId != 0) {
            chatViewModel.deleteMessage(message.messageId)
        }

        // Finds the row that holds this exact object, compared with ===.
        var msgIndex = -1
        messageAdapter.data.forEachIndexed { index, Message ->
            if (Message === message) {
                msgIndex = index
            }
        }

        // Index 0, or an object that was not found, falls back to remove(message).
        if (msgIndex > 0) {
            messageAdapter.removeAt(msgIndex)
        } else {
            messageAdapter.remove(message)
        }

        // Images and voice clips are resent as the same message object through the view model.
        val msgContent = message.content

        if (msgContent is ImageMessage) {
            chatViewModel.sendImageMessage(message)
            return
        }

        if (msgContent is HQVoiceMessage) {
            chatViewModel.sendVoiceMessage(message)
            return
        }

        // The extra may be empty or not JSON; then msgExtra is null, which counts as "not
        // RONG_CLOUD".
        var msgExtra = try {
            JsonUtil.deserializeAsObject(
                message.extra ?: "",
                HashMap::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        try {
            // Messages that failed on the server side are sent again as new ones,
            // messages that failed in RongCloud are resent as they are
            if (msgExtra?.get("MSG_FAIL_TYPE")?.toString() != "RONG_CLOUD") {
                if (msgContent is TextMessage) {
                    sendMessage(
                        msgContent.content ?: "",
                        type = "Message_Text",
                        isWithAudio = true
                    )
                } else if (msgContent is CustomMessage) {
                    when (msgContent.type) {
                        "Expression_Animation" -> {
                            val expressionAnimation = JsonUtil.deserializeAsObject(
                                msgContent.context,
                                ExpressionAnimationBean::class.java
                            )
                            // A new random result is drawn, so a resent mora or dice can show a
                            // different outcome.
                            val animationUrl =
                                chatViewModel.randomMoraOrDice(expressionAnimation.name)
                            sendMessage(
                                expressionAnimation.name,
                                extra = animationUrl,
                                type = "Message_Animation",
                                isWithAudio = true
                            )
                        }
                        "Expression_Privilege" -> {
                            sendMessage(
                                JsonUtil.deserializeAsObject(
                                    msgContent.context,
                                    String::class.java
                                ),
                                type = "Message_Privilege",
                                isWithAudio = true
                            )
                        }
                    }
                }
            } else {
                // The message is reset to SENDING with id 0 before it is added back to the list.
                // RongCloud's callback then supplies the new id or the failure.
                val targetId = message.targetId
                message.sentStatus = Message.SentStatus.SENDING
                message.messageId = 0
                chatViewModel.addSendingMessage(message)
                if (msgContent is TextMessage) {
                    RongCloudManager.send(message, targetId) { isSuccess, msg ->
                        if (isSuccess) {
                            message.sentStatus = msg.sentStatus
                            chatViewModel.messageLiveData.value = message
                        } else {
                            message.messageId = msg.messageId
                            chatViewModel.markSendFailed(message, "RONG_CLOUD")
                        }
                    }
                } else if (msgContent is CustomMessage) {
                    if (msgContent.type == "Expression_Animation") {
                        val extra = message.extra ?: ""
                        // Marks the animation as not yet started in the extra JSON.
                        message.extra = JsonUtil.serializeAsString(
                            GlobalUtils.addExtra(
                                extra,
                                "MSG_ANIMATION_STARTED",
                                false
                            )
                        )
                    }
                    message.sentStatus = Message.SentStatus.SENDING
                    sendCustomMessage(message)
                } else {
                    sendCustomMessage(message)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Backgrounds are stored in preferences under a key made from the friend id. An empty value
     * leaves the current background. The target size is the screen size converted from pixels to
     * dp.
     */
    private fun loadBackground() {
        val backgroundKey =
            GlobalUtils.getBackgroundKey(chatViewModel.targetIdData.value ?: 0L)
        val backgroundUrl =
            SharedPreferencesUtils.getString(backgroundKey, "")
        if (backgroundUrl.isNotEmpty()) {
            ImageUtils.loadNativeFilePath(
                findViewById(R.id.iv_background),
                backgroundUrl,
                px2dip(ScreenUtils.screenWidthFloat.toInt()),
                px2dip(ScreenUtils.screenHeightFloat.toInt())
            )
        }
    }

    /**
     * Appends a message at the bottom, ends any running up-fetch, keeps up-fetch enabled only
     * while older history remains, and jumps to the last row.
     */
    private fun appendMessage(message: Message) {
        messageAdapter.addData(message)
        messageAdapter.upFetchModule.isUpFetching = false
        messageAdapter.upFetchModule.isUpFetchEnable = !chatViewModel.noMoreHistory
        scrollToBottom(true)
    }


    /**
     * Built once in onStart. Until then, keyboard requests wait in pendingPanelShow.
     */
    private var panelController: com.effective.android.panel.PanelSwitchHelper? = null

    /**
     * Builds the panel helper the first time the activity starts. Focusing the input, clicking
     * iv_emoji1, opening the keyboard or opening the emoji panel all scroll to the bottom.
     */
    override fun onStart() {
        super.onStart()
        panelController ?: run {
            panelController = com.effective.android.panel.PanelSwitchHelper
                .Builder(this)
                .addKeyboardStateListener { false }
                .addEditTextFocusChangeListener {
                    onFocusChange { view, show ->
                        if (show) {
                            scrollToBottom(false)
                        }
                    }
                }
                .addViewClickListener {
                    onClickBefore { view ->
                        if (view?.id == R.id.iv_emoji1) {
                            scrollToBottom(false)
                        }
                    }
                }
                .addPanelChangeListener {
                    onKeyboard {
                        scrollToBottom(false)
                    }
                    onNone {}
                    onPanel {
                        if (it is PrivateChatPanelView) {
                            scrollToBottom(false)
                        }
                    }
                }
                .addKeyboardShowingListener(object : com.effective.android.panel.OnKeyboardShowingListener {
                    override fun onKeyboardShowing(isShowing: Boolean) {

                    }
                })
                .addContentScrollMeasurer(object : com.effective.android.panel.interfaces.ContentScrollMeasurer {
                    override fun getScrollViewId(): Int {
                        return R.id.recyclerview
                    }

                    // Example: a keyboard 800 px high with 300 px of empty space below the last
                    // message scrolls the list by 500 px.
                    override fun getScrollDistance(keyboardHeight: Int): Int {
                        return keyboardHeight - bottomOffset
                    }
                })
                .build(false)

            // Keeps bottomOffset up to date: the free space between the bottom of the last visible
            // child and the list's bottom edge, minus its padding.
            findViewById<EventRecyclerView>(R.id.recyclerview)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager !is LinearLayoutManager) return

                    // Free space between the last message and the bottom of the list
                    val childCount = recyclerView.childCount
                    if (childCount > 0) {
                        val lastChild = recyclerView.getChildAt(childCount - 1)
                        val lastBottom = lastChild.bottom
                        val recyclerBottom =
                            findViewById<EventRecyclerView>(R.id.recyclerview).height - findViewById<EventRecyclerView>(R.id.recyclerview).paddingBottom
                        bottomOffset = recyclerBottom - lastBottom
                    }
                }
            })
        }

        // Carries out the keyboard request that applyIntent deferred.
        if (pendingPanelShow) {
            panelController?.toKeyboardState(true)
            pendingPanelShow = false
        }
    }

    private var bottomOffset = 0

    /**
     * A new Intent can switch the screen to another user; applyIntent ignores an Intent for the
     * same user.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        applyIntent(intent)
    }

    private fun scrollToBottomNow() {
        scrollToBottom(false)
    }

    /**
     * While this screen is in front, TopDialogManager.inChat is true and this conversation's
     * unread count is cleared.
     */
    override fun onResume() {
        super.onResume()
        TopDialogManager.inChat = true
        chatViewModel.targetIdData.value?.run {
            chatViewModel.clearUnreadCount(this.toString())
        }
    }

    override fun onPause() {
        super.onPause()
        TopDialogManager.inChat = false
    }

    /**
     * Removes the global expansion listener and stops playback. It then saves the input as a draft
     * and posts a DraftEvent for the target when the input differs from chatViewModel.draftText.
     */
    override fun onDestroy() {
        super.onDestroy()
        RongIMClient.getInstance().setMessageExpansionListener(null)
        AudioPlayManagerRong.getInstance().stopPlay()
        val draftText = findViewById<EditText>(R.id.edit_text).text.toString()
        chatViewModel.saveDraft(draftText)
        val taskContent = chatViewModel.draftText

        if (draftText != taskContent) {
            EventBus.getDefault().post(
                DraftEvent(
                    chatViewModel.targetIdData.value
                        ?: return
                )
            )
        }
    }

    private fun setTitle(title: String) {
        val tvChatTitle = findViewById<TextView>(R.id.tvChatTitle)
        if (title.isEmpty()) {
            tvChatTitle.text = ""
        } else {
            tvChatTitle.text = title
        }
    }


    /**
     * Request code 188 sends the first picked image, using its path both as the local path and as
     * the image URL.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            188 -> {
                val imageList = PhotoPickerUtils.getSelectedList(data)
                if (imageList.isNullOrEmpty()) return
                sendMessage(
                    localImage = imageList[0],
                    imageUrl = imageList[0],
                    type = "Message_Pic"
                )
            }

        }
    }

    /**
     * Back first collapses an open keyboard or panel; only when nothing was open does it leave the
     * screen.
     */
    override fun onBackPressed() {
        if (panelController?.hookSystemBackByPanelSwitcher() == true) {
            return
        }

        super.onBackPressed()
    }

    /**
     * Does nothing on an empty list.
     */
    private fun smoothScrollToBottom() {
        if (messageAdapter.itemCount > 0) {
            findViewById<EventRecyclerView>(R.id.recyclerview)
                ?.smoothScrollToPosition(messageAdapter.itemCount - 1)
        }
    }

    /**
     * Marks the row as playing and as listened, redraws the list, then hands the message to
     * handleVoiceMessage.
     */
    private fun markVoiceListened(message: Message, index: Int) {
        messageAdapter.playingMessageId = message.messageId
        message.receivedStatus.setListened()
        messageAdapter.notifyDataSetChanged()
        chatViewModel.handleVoiceMessage(message)
    }


    /**
     * Receives finished voice clips from the recorder singleton. It holds the activity weakly, so
     * a clip that arrives after the activity is gone is dropped.
     */
    class SendAudioHandler(activity: PrivateConversationActivity) :
        SendAudioListener {
        private val hostRef = WeakReference(activity)

        override fun sendAudio(hqMessage: HQVoiceMessage) {
            hostRef.get()?.sendMessage(
                type = "Message_Voice",
                hqMessage = hqMessage
            )
        }
    }

    /**
     * The badge is hidden when the count is 0 or less.
     */
    private fun updateVoiceCardCount(voiceTicketCnt: Int, chatTicketCnt: Int) {
        if (voiceTicketCnt > 0) {
            findViewById<TextView>(R.id.tv_voice_card_count).show()
            findViewById<TextView>(R.id.tv_voice_card_count).text = voiceTicketCnt.toString()
        } else {
            findViewById<TextView>(R.id.tv_voice_card_count).hide()
        }
    }

    /**
     * A URL containing full=T opens the full web screen. Any other URL opens an H5 dialog with the
     * chat partner's profile.
     */
    private fun openH5Page(url: String) {
        if (url.contains("full=T")) {
            WebActivity.startWeb(this, url)
        } else {
            // Without chat user info, the page is not opened.
            val user = chatViewModel.chatUserLiveData.value ?: return
            val targetUser = TargetUserObj().apply {
                this.headPic = user.headPic
                this.nickname = user.nickname
                this.intimateLevel = chatViewModel.intimateLiveData.value?.intimateLevel ?: 0
                this.userId = user.userId
                this.stranger = GlobalUtils.getStrangerString(user.stranger)
                this.userType = user.userType
                this.strangerToOther = user.strangerToOther
                this.country = user.country
            }
            H5Fragment.newInstance(url, targetUser, "Chat").show(supportFragmentManager, "H5Fragment")
        }
    }

    /**
     * The message guide is shown to users whose sex is Female.
     */
    private fun showGuide() {
        if (SessionUtils.sex == "Female") {
            GuideManager.showGuide(mContext, R.layout.layout_guide_message, "messageGuide")
        }
    }

    /**
     * Scans intimatePrivilegeList for the key ZSBQ. When it is found, the panel receives 0, the
     * intimate level and isManager, once.
     */
    private fun configurePanel(bean:IntimateBean){
        val intimateLevel=bean.intimateLevel

        for (privilege in IntimateUtil.intimatePrivilegeList) {
            if (privilege.key == "ZSBQ") {
                findViewById<PrivateChatPanelView>(R.id.panel_emotion).setIntimate(0,intimateLevel,isManager)
                break
            }
        }
    }



    /**
     * Ignores the Boolean it receives; one shared instance.
     */
    class BooleanIgnore : (Boolean) -> Unit {
        override fun invoke(checked: Boolean) {

        }
        companion object {
            val instance = BooleanIgnore()
        }
    }

    /**
     * Consumes a Throwable and does nothing with it.
     */
    class ErrorIgnore : Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }

        companion object {
            val instance = ErrorIgnore()
        }
    }

    /**
     * Consumes a Throwable and does nothing with it; one shared instance.
     */
    class SilentErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {

        }

        companion object {
            val instance = SilentErrorConsumer()
        }
    }

    /**
     * Keyboard-change callback whose onToggle has an empty body.
     */
    class ToggleHandler : (Boolean, Int) -> Unit {

        override fun invoke(togSwitch: Boolean, irMain: Int) = onToggle(togSwitch, irMain)
         fun onToggle(togSwitch: Boolean, irMain: Int) {
        }

        companion object {
            val instance = ToggleHandler()
        }
    }

    /**
     * Content measurer that names iv_background as the scroll view and returns a distance of 0, so
     * that view does not move.
     */
    class PanelIdProvider : ContentScrollMeasurer {
        override fun getScrollViewId(): Int {
            return R.id.iv_background
        }

        override fun getScrollDistance(defaultValue: Int): Int {
            return 0
        }
    }

    /**
     * Registers ToggleHandler's shared instance as the keyboard-change callback on the builder it
     * is given.
     */
    class PanelConfigurer : (OnKeyboardStateListenerBuilder) -> Unit {

        override fun invoke(builder: OnKeyboardStateListenerBuilder) = configurePanel(builder)

         fun configurePanel(builder: OnKeyboardStateListenerBuilder) {

            builder.onKeyboardChange(ToggleHandler.instance)
        }

        companion object {
            val instance = PanelConfigurer()
        }
    }

    /**
     * Supplies the activity's default view model factory when invoked; ViewModelFactory3 and
     * ViewModelFactory5 do the same.
     */
    class ViewModelFactory1(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    /**
     * Supplies the activity's view model store when invoked; ViewModelStore4 and ViewModelStore6
     * do the same.
     */
    class ViewModelStore2(private val activity: ComponentActivity) : () -> ViewModelStore {

        override fun invoke() = activity.viewModelStore

    }

    class ViewModelFactory3(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    class ViewModelStore4(private val activity: ComponentActivity) : () -> ViewModelStore {

        override fun invoke() = activity.viewModelStore

    }

    class ViewModelFactory5(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

        override fun invoke() = activity.defaultViewModelProviderFactory
    }

    class ViewModelStore6(private val activity: ComponentActivity) : () -> ViewModelStore {

        override fun invoke() = activity.viewModelStore
    }

    /**
     * Action that returns Unit and does nothing else.
     */
    class NoOpAction : () -> Unit {
        override fun invoke() =
            Unit

        companion object {
            val instance = NoOpAction()
        }
    }

    /**
     * Touch handler that returns true for every event, so the event counts as consumed.
     */
    class TouchAccept : (View, MotionEvent) -> Boolean {

        override fun invoke(view: View, motionEvent: MotionEvent): Boolean {

            return true
        }

        companion object {
            val instance = TouchAccept()
        }
    }

    /**
     * Opens the Recharge touch for any non-null value and ignores null.
     */
    class RechargeOnChange : Observer<Long?> {
        override fun onChanged(value: Long?) {

            if (value != null) {
                AppHelper.openTouch("Recharge")
            }
        }

        companion object {
            val instance = RechargeOnChange()
        }
    }
}
