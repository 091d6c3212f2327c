/*
 * Shows a screen for greeting a list of users in bulk with a set of words and an optional photo.
 * At start, initViews asks MineViewModel for the greet info; its observer fills the user grid, the
 * auto-greet switch, the words and the photo, and falls back to a random word from a loaded list
 * when no words are set. The greet-all button sends one private message per user, or two when a
 * cached photo exists, on the IO dispatcher. It then reports a statistic and marks the screen as
 * greeted. A picked photo is uploaded and saved with the current words, and both greetUpdated and
 * SaveEditGreetEvent reload the data.
 */
package com.galravan.kaco.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.R
import com.galravan.kaco.adapter.UserBasicAdapter
import com.galravan.kaco.common.base.BaseVMActivity
import com.galravan.kaco.common.bean.beans.GreetInfoBean
import com.galravan.kaco.common.bean.beans.TargetUserObj
import com.galravan.kaco.common.bean.beans.UserBasic
import com.galravan.kaco.common.bean.events.SaveEditGreetEvent
import com.galravan.kaco.common.constant.IntentParamKey
import com.galravan.kaco.common.helper.StringHelper
import com.galravan.kaco.common.manager.RongCloudManager
import com.galravan.kaco.common.manager.aliyunoss.OssUpLoadManager
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.DialogManager
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.PhotoPickerUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.common.widgets.recycler.decoration.GridLayoutSpaceItemDecoration2
import com.galravan.kaco.core.ui.homepage.HomePageActivity
import com.galravan.kaco.message.viewmodel.PrivateConversationViewModel
import com.galravan.kaco.viewmodel.MineViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.random.Random

@Route(path = "/app/activity/GreetingActivity")
class GreetingActivity : BaseVMActivity<MineViewModel>(), OnItemClickListener {

    /**
     * Created on first use through the userAdapter delegate, so the same adapter instance is
     * attached to the list and given the click listener.
     */
    private val adapterLazy = lazy {
        UserBasicAdapter()
    }

    /**
     * Remote path of the greet photo. An empty value means there is no photo, which picks the
     * text-only greeting branch and the add-photo label.
     */
    private var photoUrl = ""
    /**
     * Replaced with the list from each greetInfo emission; greeting does nothing while it is
     * empty.
     */
    private var greetUsers: List<UserBasic> = mutableListOf()
    /**
     * Read once from the session when the activity is built, and set to true after a bulk
     * greeting. While true, the greet-all button stays disabled.
     */
    private var greeted = SessionUtils.getCurrentUserInfo().isGreet

    /**
     * Enables greet-all only when all three hold: the words are not empty, there are users, and
     * the screen has not greeted yet. greetUsers must already hold the new list before this runs.
     */
    private fun applyGreetInfo(bean: GreetInfoBean) {
        photoUrl = bean.pic
        ImageUtils.loadImageNoResize(findViewById(R.id.iv_photo), photoUrl)
        findViewById<TextView>(R.id.tv_words).text = bean.words
        findViewById<TextView>(R.id.tv_greet_all).isEnabled =
                findViewById<TextView>(R.id.tv_words).text.isNotEmpty()
                        && greetUsers.isNotEmpty() && greeted.not()

        if (photoUrl.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_action_content).text = getString(R.string.str_change)
        } else {
            findViewById<TextView>(R.id.tv_action_content).text = getString(R.string.str_add_photo)
        }
    }

    private fun applyUserList(list: List<UserBasic>) {

        // The decoration is added only when none is present, so repeated calls do not stack
        // spacing. After the single-user case removes it, a later larger list adds it again.
        if (findViewById<RecyclerView>(R.id.rv_list).itemDecorationCount == 0)
            findViewById<RecyclerView>(R.id.rv_list)
                .addItemDecoration(spaceDecoration)

        // Picks the column count from the size. 1 user gives one column without spacing, 2 to 4
        // give two columns, and 0 or 5 or more give three. For example, 6 users show as two rows
        // of three.
        when (list.size) {
            in 2..4 -> {
                findViewById<RecyclerView>(R.id.rv_list)
                    .layoutManager = GridLayoutManager(mContext, 2)
            }
            1 -> {
                findViewById<RecyclerView>(R.id.rv_list)
                    .layoutManager = GridLayoutManager(mContext, 1)
                findViewById<RecyclerView>(R.id.rv_list)
                    .removeItemDecoration(spaceDecoration)
            }
            else -> {
                findViewById<RecyclerView>(R.id.rv_list)
                    .layoutManager = GridLayoutManager(mContext, 3)
            }
        }

        findViewById<RecyclerView>(R.id.rv_list)
            .adapter = userAdapter

        userAdapter.setList(list)
    }

    // Builds a private text or picture message to the given user and hands it to a conversation view model to send
    private fun sendGreetMessage(
        basic: UserBasic,
        text: String = "",
        photoPath: String = "",
        localPath: String = "",
        extra: String = "",
        messageType: String = "Message_Text",
        message: HQVoiceMessage? = null,
        greetFree: Boolean = false
    ) {

        // Text messages that are empty or only whitespace are refused with a toast and nothing is
        // sent.
        if (messageType == "Message_Text") {
            if (TextUtils.isEmpty(text) || text.isBlank()) {
                ToastUtils.show(R.string.str_send_message_of_empty)
                return
            }
            if (text.trim().isEmpty()) {
                ToastUtils.show(R.string.str_send_message_of_empty)
                return
            }
        }

        // A picture message without a path is skipped silently.
        if (messageType == "Message_Pic" && photoPath.isEmpty()) {
            return
        }

        val obj = TargetUserObj()
        obj.headPic = basic.headPic
        obj.nickname = basic.nickname
        obj.userId = basic.userId
        obj.userType = basic.userType
        obj.country = basic.country

        // A new conversation view model is made for every message. Callers on this screen never
        // pass greetFree, so it is set to false.
        val conversationViewModel = PrivateConversationViewModel().apply {
            this.setGreet(greetFree)
        }

        // For text, the message is built, marked SENDING and added, and the actual send happens in
        // the second when below. For a picture, it is sent right away. Any other type returns
        // without sending.
        val message = when (messageType) {
            "Message_Text" -> {
                val msg = RongCloudManager.obtainTextMessage(
                   text, basic.userId.toString(), obj
                )
                msg.sentStatus = Message.SentStatus.SENDING
                conversationViewModel.addMessage(msg)
                msg
            }
            "Message_Pic" -> {
                // The same target object gets the fee, falling back to 0 when getChatFee has no
                // value, plus the present coins and the local path before the image message is
                // built.
                val msg = RongCloudManager.obtainImageMessage(basic.userId.toString(), localPath, "", obj.apply {
                    this.fee = conversationViewModel.getChatFee().value ?: 0L
                    this.presentCoins = conversationViewModel.presentCoins
                    this.localPic = localPath
                }, Conversation.ConversationType.PRIVATE)

                msg.senderUserId = SessionUtils.getUserId().toString()
                msg.sentStatus = Message.SentStatus.SENDING
                conversationViewModel.sendImageMessage(msg)
                msg
            }
            else -> {
                return
            }
        }
        when (messageType) {
            "Message_Text" -> {
                conversationViewModel.sendTextMessage(
                    basic.userId, text,
                    obj, message = message
                )
            }
        }
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)

        findViewById<ImageView>(R.id.iv_back).onClickNew { finish() }

        // The picker result is read in onActivityResult when the request code is 188.
        findViewById<LinearLayout>(R.id.view_photo_edit).onClickNew {
            PhotoPickerUtils.pickerSingleNoCropMode(this@GreetingActivity)
        }

        // Opens the editor with the current words and photo URL. When a SaveEditGreetEvent
        // arrives, this screen reloads its data.
        findViewById<TextView>(R.id.tv_words).onClickNew {
            Intent(
                mContext,
                EditGreetingActivity::class.java
            ).apply {
                putExtra(
                    IntentParamKey.KEY_GREET_WORDS.name,
                    findViewById<TextView>(R.id.tv_words).text.toString()
                )
                putExtra(
                    IntentParamKey.KEY_GREET_PHOTO.name,
                    photoUrl
                )
                startActivity(this)
            }
        }

        // Bulk greeting does not check greeted itself; it relies on the button being disabled once
        // greeted is true.
        findViewById<TextView>(R.id.tv_greet_all).onClickNew {
            val words = findViewById<TextView>(R.id.tv_words).text.toString()
            if (
                words.isEmpty() || greetUsers.isEmpty()
            ) return@onClickNew

            if (photoUrl.isNotEmpty()) {

                // Greets every user one second apart with the words and the cached photo
                lifecycleScope.launch {
                    showWaiting()
                    withContext(Dispatchers.IO) {
                        // Looks up the photo in the local image cache by its OSS URL. When it is
                        // not cached (null), each user gets only the text. For example, 3 users
                        // with a cached photo get 6 messages over about 3 seconds of delays.
                        val uri = ImageUtils.getCachedImageOnDisk(Uri.parse(StringHelper.getOssImgUrl(photoUrl)))
                        greetUsers.forEach {
                            delay(1000L)
                            sendGreetMessage(it, text = findViewById<TextView>(R.id.tv_words).text.toString())
                            if (uri != null)
                                sendGreetMessage(it, photoPath = uri.absolutePath, localPath = uri.absolutePath, messageType = "Message_Pic")
                        }
                        // The statistic is reported once, after every user has been messaged, and
                        // includes the photo path.
                        mViewModel.reportGreetStatistic(findViewById<TextView>(R.id.tv_words).text.toString(), greetUsers, photoUrl)
                    }
                    // Back on the main thread after withContext, the button is disabled and
                    // relabelled, and greeted is set so later emissions keep it disabled.
                    hideWaiting()
                    findViewById<TextView>(R.id.tv_greet_all).isEnabled = false
                    findViewById<TextView>(R.id.tv_greet_all).text = getString(R.string.str_greet_already)
                    greeted = true

                    ToastUtils.show(R.string.str_greet_success_tip)
                }

            } else {

                // Greets every user half a second apart with the words only
                lifecycleScope.launch {
                    showWaiting()
                    withContext(Dispatchers.IO) {
                        greetUsers.forEach {
                            delay(500L)
                            sendGreetMessage(it, text = findViewById<TextView>(R.id.tv_words).text.toString())
                        }
                        mViewModel.reportGreetStatistic(findViewById<TextView>(R.id.tv_words).text.toString(), greetUsers)
                    }
                    hideWaiting()
                    findViewById<TextView>(R.id.tv_greet_all).isEnabled = false
                    findViewById<TextView>(R.id.tv_greet_all).text = getString(R.string.str_greet_already)
                    greeted = true

                    ToastUtils.show(R.string.str_greet_success_tip)
                }
            }
        }

        findViewById<ImageView>(R.id.iv_doubt).onClickNew {
            DialogManager.showTipDialog(getString(R.string.str_greeting_rules))
        }

        // Flips the switch first, then saves the new state as the string "True" or "False".
        findViewById<ImageView>(R.id.iv_greet_switch).onClickNew {
            findViewById<ImageView>(R.id.iv_greet_switch).isSelected =
                !findViewById<ImageView>(R.id.iv_greet_switch).isSelected

            if (findViewById<ImageView>(R.id.iv_greet_switch).isSelected) {
                mViewModel.updateAutoGreet("True")
            } else {
                mViewModel.updateAutoGreet("False")
            }
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {

        headerActionView.hide()
        StatusBarUtil.setTransparent(this@GreetingActivity)
        ImageUtils.loadImageAvatar(
            findViewById(R.id.headImage),
            SessionUtils.getHeaderPic()
        )

        // The greeted label is set here, while the enabled state is set later by the data
        // observers.
        if (greeted) {
            findViewById<TextView>(R.id.tv_greet_all).text = getString(R.string.str_greet_already)
        }

        mViewModel.loadGreetUserList()

        // greetUsers is assigned before applyGreetInfo, so the enable check uses the freshly
        // loaded list.
        mViewModel.greetInfo.observe(this) {

            applyUserList(it.list)
            greetUsers = it.list
            findViewById<ImageView>(R.id.iv_greet_switch).isSelected = it.autoGreet

            if (it.showTips) {
                showGreetRules()
            }

            applyGreetInfo(it)

            // Words are requested from the word list only when the greet info has none.
            if (it.words.isEmpty()) mViewModel.loadGreetWordList()
        }

        mViewModel.greetWordList.observe(this) {

            if (it.list.isNotEmpty()) {
                // Picks a random index below the size. For example, a list of 4 yields an index
                // from 0 to 3.
                findViewById<TextView>(R.id.tv_words).text = it.list[Random
                    .nextInt(it.list.size)]
                findViewById<TextView>(R.id.tv_greet_all).isEnabled =
                    (!findViewById<TextView>(R.id.tv_words).text.isEmpty()
                            && greetUsers.isNotEmpty() && greeted.not()
                            )
            } else {
                // An empty word list leaves nothing to send, so greet-all is disabled.
                findViewById<TextView>(R.id.tv_greet_all).isEnabled = false
            }
        }

        userAdapter.setOnItemClickListener(this@GreetingActivity)

        // Any greetUpdated emission reloads the greet info, which runs the greetInfo observer
        // again.
        mViewModel.greetUpdated.observe(this) {
            mViewModel.loadGreetUserList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored. Only request 188 carries picked photos.
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {

                val list = PhotoPickerUtils.getSelectedList(data)
                uploadPhotos(list)
            }
        }
    }

    /**
     * The clicked row is cast to UserBasic, and that user's home page is opened.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        HomePageActivity.start(
            this,
            (userAdapter.data[position] as UserBasic).userId
        )
    }

    /**
     * Runs on the main thread. The subscription is active because isRegisterEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveEditGreetEvent(event: SaveEditGreetEvent) {
        mViewModel.loadGreetUserList()
    }

    private val userAdapter by this.adapterLazy

    override fun getLayoutId(): Int {
        return R.layout.a_greeting
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * A single shared instance, so removeItemDecoration in applyUserList finds the same object
     * that was added.
     */
    private val spaceDecoration = GridLayoutSpaceItemDecoration2(dp2px(15))

    /**
     * An empty selection does nothing. The waiting dialog is hidden on both success and failure.
     */
    private fun uploadPhotos(list: List<String>) {
        if (list.isNotEmpty()) {
            showWaiting()
            OssUpLoadManager.uploadFiles(list, "social/greet", { code, result ->
                hideWaiting()
                // A code of 1 counts as success. Only the first uploaded path is saved, paired
                // with the words currently shown.
                if (code == 1) {
                    result?.firstOrNull()?.run {
                        mViewModel.updateGreetContent(
                            findViewById<TextView>(R.id.tv_words).text.toString(),
                            this
                        )
                    }
                } else {
                    ToastUtils.show(R.string.str_upload_fail_tips)
                }
            })
        }
    }

    /**
     * Shows the greeting rules in a confirm popup with a custom layout. The confirm listener adds
     * no behaviour of its own.
     */
    private fun showGreetRules() {
        XPopup.Builder(mContext)
            .asConfirm(
                getString(R.string.str_introduction),
                getString(R.string.str_greeting_rules),
                null,
                getString(R.string.str_got_it),
                object : OnConfirmListener {
                    override fun onConfirm() {

                    }
                },
                null, true, R.layout.layout_x_popup_greet
            )
            .show()
    }
}
