/*
 * Lists system notices in a paged list built on BaseListActivity, drawn by SysMsgAdapter. Startup
 * styles the header, observes the list and the notice updates, registers for live private messages
 * and marks the systemNoticeSender conversation as read. New notices from the view model's
 * senderId appear at the top, and load-more continues from the last row.
 */
package com.galravan.kaco.message.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.common.base.BaseListActivity
import com.galravan.kaco.common.bean.beans.SysMsgContent
import com.galravan.kaco.common.bean.forms.TranslateNoticeForm
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.message_dispatch.MessageProcessor
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.DialogManager
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.MessageFormatUtils
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.message.R
import com.galravan.kaco.message.adapter.SysMsgAdapter
import com.galravan.kaco.message.viewmodel.SystemNoticeViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

@Route(path = "/message/activity/SysMsgActivity")
class SysMsgActivity : BaseListActivity<SystemNoticeViewModel, Message>() {
    override fun initAdapter(): BaseQuickAdapter<Message, BaseViewHolder> {
        return SysMsgAdapter()
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        // The help icon shows an explanation dialog.
        headerActionView.imageOperation.onClickNew { DialogManager.showTipDialog(getString(R.string.system_attention)) }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        super.initViews(rootView, savedInstanceState)
        StatusBarUtil.setColor(this, GlobalUtils.getColor(R.color.bg_act))
        rootView.setBackgroundColor(GlobalUtils.getColor(R.color.bg_act))
        headerActionView.setBackgroundColor(GlobalUtils.getColor(R.color.bg_act))
        headerActionView.textTitle.text = getString(R.string.system_message)
        headerActionView.imageOperation.show()
        headerActionView.imageOperation.setImageResource(R.mipmap.icon_help_grey_01)
        observeData()
        registerMessageProcessor()
        // The conversation marked read is named by a fixed literal, while live messages are
        // matched against mViewModel.senderId.
        mViewModel.markPrivateRead("systemNoticeSender")
    }

    private fun observeData() {
        mViewModel.messageListLiveData.observe(this) { data -> handleData(data) }

        // A notice update, such as a finished translation, redraws the whole list.
        mViewModel.noticeLiveData.observe(this, {
            if (it != null) {
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun registerMessageProcessor() {
        // 接收消息
        MessageProcessor.registerEventProcessor(this, object : MessageProcessor.PrivateMessageProcess {
            override fun process(data: Message) {
                // 仅当聊天对象为系统消息才会被添加

                if (data.targetId == mViewModel.senderId) {
                    // The list is newest first, so a live notice goes to index 0 and the list
                    // scrolls to it. Its unread state is cleared because the user is viewing it.
                    mAdapter.addData(0, data)
                    scrollToTop()
                    RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, data.targetId, null)
                }
            }

        })
    }

    private fun scrollToTop() {
        if (mAdapter.itemCount > 0) {
            // Posted, so the scroll runs after the inserted row has been laid out.
            mAdapter.recyclerView.post {
                mAdapter.recyclerView.smoothScrollToPosition(0)
            }
        }
    }

    override fun loadData(isLoadMore: Boolean) {
        if (isLoadMore) {
            // 从列表中最后一条消息继续加载
            mViewModel.loadHistory(mAdapter.data.last().messageId)
        } else {
            // The first page needs no anchor message.
            mViewModel.loadHistory()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        mAdapter.getItemOrNull(position)?.also {

            try {
                // The row text is JSON parsed into SysMsgContent. Its context supplies the title
                // and body for translation and the touchType and touchValue for the action button.
                // Content that is not text or cannot be parsed gives null, and the click is then
                // ignored.
                val context = MessageFormatUtils.parseJsonFromTextMessage(SysMsgContent::class.java, (it.content as? TextMessage)?.content ?: "")?.context

                if (context != null) when (view.id) {
                    R.id.tv_translate -> {
                        mViewModel.translate(TranslateNoticeForm(it.messageId.toString(), context.title, context.body, it))
                    }
                    R.id.tv_click_enter -> {
                        AppHelper.openTouch(context.touchType, context.touchValue)
                    }
                }
            } catch (e: Exception) {

                e.printStackTrace()
            }

        }
    }
}
