/*
 * Runs the message tab's conversation list: MessageViewModel2 publishes the rows, this fragment
 * keeps a snapshot of them in allConversations, and showConversations() decides what the adapter
 * shows, folding strangers into one header row when that option is on. Paging works by passing the
 * oldest sentTime shown back to loadConversations, with 0L meaning the first page. Incoming
 * private messages, EventBus events and the RongCloud connect event each ask the view model to
 * reload one conversation or the unread count. The action dialog answers by setting true flags on
 * the activity-scoped view model, which are handled once and reset. The heartbeat that refreshes
 * online status starts in lazyLoadData and stops in onDestroyView.
 */
package com.galravan.kaco.message.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.base.BaseFragment
import com.galravan.kaco.common.bean.LocalConversation
import com.galravan.kaco.common.bean.events.DraftEvent
import com.galravan.kaco.common.bean.events.EventMessageBean
import com.galravan.kaco.common.bean.events.FoldStrangerMessageEvent
import com.galravan.kaco.common.bean.events.QueryUnreadCountEvent
import com.galravan.kaco.common.bean.events.RongConnectEvent
import com.galravan.kaco.common.bean.events.SystemMessageRefreshBean
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.manager.RongCloudManager
import com.galravan.kaco.common.message_dispatch.MessageProcessor
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.SPUtils
import com.galravan.kaco.message.R
import com.galravan.kaco.message.activity.PrivateConversationActivity
import com.galravan.kaco.message.activity.VisitorActivity
import com.galravan.kaco.message.adapter.ConversationAdapter
import com.galravan.kaco.message.viewmodel.MessageViewModel
import com.galravan.kaco.message.viewmodel.MessageViewModel2
import io.rong.imlib.model.Message
import kotlinx.android.synthetic.main.fragment_message.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 消息 tab：会话列表（融云的私聊会话 + 系统通知），未读数，全部已读，清空，折叠陌生人，进入私聊。
 * The list comes from MessageViewModel2; the long-press / more dialog (ConversationActionFragment)
 * answers through the activity-scoped MessageViewModel.
 */
@Route(path = "/message/fragment/MessageFragment")
class MessageFragment : BaseFragment() {

    /**
     * Fragment-scoped view model that owns the list, unread count and heartbeat; every load or
     * delete below is a call on it, and its results come back only through the LiveData observed
     * in observeViewModels.
     */
    private val viewModel: MessageViewModel2 by viewModels()

    private val actionViewModel: MessageViewModel by activityViewModels()

    private val adapter = ConversationAdapter()

    /** All rows as the view model published them, before strangers are folded */
    private var allConversations: List<LocalConversation> = emptyList()

    /**
     * Read once when the fragment is created, default off; the fold button flips it and commits it
     * to SPUtils, so the choice carries over to later launches.
     */
    private var foldStranger = SPUtils.getBoolean(KEY_FOLD_STRANGER, false)

    /** Strangers stay folded into one row until it is tapped */
    private var strangerExpanded = false

    override fun getLayoutId(): Int = R.layout.fragment_message

    override fun isRegisterEventBus(): Boolean = true

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        rv_conversation.layoutManager = LinearLayoutManager(requireContext())
        rv_conversation.adapter = adapter
        // Each load-more request pages from the oldest conversation now held, so the paging cursor
        // depends on allConversations being kept up to date by the list observer.
        adapter.loadMoreModule.setOnLoadMoreListener { loadMore() }
        iv_fold_stranger.isSelected = foldStranger
        observeViewModels()
        registerMessageProcessor()
    }

    override fun initEvents(rootView: View) {
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItemOrNull(position) ?: return@setOnItemClickListener
            openConversation(item)
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            val item = adapter.getItemOrNull(position)
            // A null item or null targetId opens no dialog, yet the listener still returns true
            // and consumes the long press.
            val targetId = item?.conversation?.targetId
            // 系统通知会话不能删除
            if (targetId != null && targetId != ConversationAdapter.SYSTEM_NOTICE_SENDER) {
                // The dialog gets the chosen id; the clear handler further down deletes only that
                // conversation when actionViewModel.content is non-empty.
                ConversationActionFragment.newInstance(targetId).show(childFragmentManager, "ConversationActionFragment")
            }
            true
        }
        iv_more.onClickNew {
            // Opened without a target id; the clear handler deletes all conversations when
            // actionViewModel.content is empty.
            ConversationActionFragment.newInstance().show(childFragmentManager, "ConversationActionFragment")
        }
        iv_fold_stranger.onClickNew {
            foldStranger = !foldStranger
            SPUtils.commitBoolean(KEY_FOLD_STRANGER, foldStranger)
            iv_fold_stranger.isSelected = foldStranger
            // Toggling in either direction collapses strangers again, so turning folding back on
            // folds immediately instead of staying expanded.
            strangerExpanded = false
            showConversations()
        }
        ll_stranger.onClickNew {
            // Stays expanded until the fold button is pressed or a FoldStrangerMessageEvent
            // arrives; nothing else resets it.
            strangerExpanded = true
            showConversations()
        }
        ll_visitor.onClickNew {
            startActivity(Intent(requireContext(), VisitorActivity::class.java))
        }
        swipe_refresh.setOnRefreshListener { refresh() }
    }

    override fun lazyLoadData() {
        // Also called on pull-to-refresh and on RongCloud reconnect, each time starting again from
        // the first page.
        refresh()
        // Started only here and stopped in onDestroyView, so ticks arrive only while the view
        // exists.
        viewModel.startHeartbeat()
    }

    private fun refresh() {
        // 0L asks for the first page; loadMore passes a real sentTime instead to get older rows.
        viewModel.loadConversations(0L)
        viewModel.loadChatRoom()
    }

    /** The next page: conversations older than the oldest one shown */
    private fun loadMore() {
        // Example: rows with sentTime 500, 300 and 0 plus the system notice row at 100 give oldest
        // = 300; the system notice and rows without a time are skipped, and if nothing is left
        // paging ends.
        val oldest = allConversations
            .filter { it.conversation.targetId != ConversationAdapter.SYSTEM_NOTICE_SENDER && it.conversation.sentTime > 0 }
            .minOfOrNull { it.conversation.sentTime }
        if (oldest == null) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            viewModel.loadConversations(oldest)
        }
    }

    private fun observeViewModels() {
        viewModel.conversationList.observe(viewLifecycleOwner) { list ->
            swipe_refresh.isRefreshing = false
            val newList = list ?: mutableListOf()
            // Read before the rows are replaced, so a list that arrives during a load-more is
            // treated as that page's answer.
            val loadingMore = adapter.loadMoreModule.isLoading
            // Compared with the previous snapshot before it is overwritten on the next line;
            // example: 20 rows before and 35 after completes the page, while 20 and 20 ends
            // paging.
            val grew = newList.size > allConversations.size
            // Copies the list, so later changes the view model makes to its own list do not change
            // this snapshot until the next emission.
            allConversations = ArrayList(newList)
            showConversations()
            if (loadingMore) {
                if (grew) adapter.loadMoreModule.loadMoreComplete() else adapter.loadMoreModule.loadMoreEnd()
            }
            // Every list emission, including deletes and mark-all-read results, refreshes the
            // title's unread count.
            viewModel.refreshUnreadCount()
        }
        viewModel.scrollPosition.observe(viewLifecycleOwner) { position ->
            val item = allConversations.getOrNull(position ?: -1) ?: return@observe
            val index = adapter.data.indexOf(item)
            // A row folded away into the stranger header has index -1 and is not redrawn.
            if (index >= 0) adapter.notifyItemChanged(index)
        }
        viewModel.unreadCount.observe(viewLifecycleOwner) { count ->
            val unread = count ?: 0
            tv_title.text = if (unread > 0) {
                // Example: 150 unread shows "99+", 5 shows "5", and 0 or null shows the plain
                // title.
                getString(R.string.message_title_unread, if (unread > 99) "99+" else unread.toString())
            } else {
                getString(R.string.message_title)
            }
        }
        viewModel.conversationLineStatusReady.observe(viewLifecycleOwner) {
            // Online-status data is ready for the whole list, so every visible row is redrawn.
            if (it == true) adapter.notifyDataSetChanged()
        }
        viewModel.heartbeatTick.observe(viewLifecycleOwner) {
            if (it == true) {
                // 定时刷新列表里用户的在线状态
                viewModel.pendingUserIds.addAll(allConversations.mapNotNull { c ->
                    c.conversation.targetId?.takeIf { id -> id.toLongOrNull() != null }
                })
                viewModel.flushPendingUserStatus()
            }
        }
        KacoViewModelManager.kacoViewModel.userInfoStatusChange.observe(viewLifecycleOwner) { data ->
            data?.data?.let { viewModel.onUserInfoChanged(it) }
        }
        actionViewModel.clearMessages.observe(viewLifecycleOwner) {
            if (it == true) {
                // Reset before acting, because LiveData redelivers its latest value to a new
                // observer and a left-over true would delete again after the view is recreated.
                actionViewModel.clearMessages.value = false
                val targetId = actionViewModel.content
                if (targetId.isNotEmpty()) {
                    viewModel.deleteConversation(targetId)
                } else {
                    viewModel.deleteAllConversations()
                }
            }
        }
        actionViewModel.readAllMessages.observe(viewLifecycleOwner) {
            if (it == true) {
                // Reset for the same reason as clearMessages, so mark-all-read runs once per
                // request.
                actionViewModel.readAllMessages.value = false
                viewModel.setAllRead()
            }
        }
    }

    /** Shows the rows, strangers folded into the stranger row when folding is on */
    private fun showConversations() {
        // Rows without showUserInfo count as non-strangers and are never folded.
        val strangers = allConversations.filter { it.showUserInfo?.stranger == true }
        // Example: folding on, not expanded, two strangers with 3 and 1 unread: the header shows 2
        // and 4, and the list keeps only the other rows.
        val fold = foldStranger && !strangerExpanded && strangers.isNotEmpty()
        val rows = if (fold) allConversations.filter { it.showUserInfo?.stranger != true } else allConversations
        if (fold) {
            ll_stranger.show()
            val unread = strangers.sumOf { it.conversation.unreadMessageCount }
            tv_stranger_count.text = getString(R.string.message_stranger_count, strangers.size, unread)
        } else {
            ll_stranger.hide()
        }
        adapter.setList(rows)
        // The empty hint reflects the shown rows, so a list made only of folded strangers shows it
        // under the stranger header.
        if (rows.isEmpty()) tv_empty.show() else tv_empty.hide()
    }

    private fun openConversation(item: LocalConversation) {
        // A row without a target id cannot be opened.
        val targetId = item.conversation.targetId ?: return
        // The system notice row opens the system message screen and leaves its unread count to be
        // refreshed later by a SystemMessageRefreshBean event.
        if (targetId == ConversationAdapter.SYSTEM_NOTICE_SENDER) {
            ARouter.getInstance().build("/message/activity/SysMsgActivity").withString("TYPE", "System").navigation()
        } else {
            // A non-numeric id opens nothing, and its unread count is not cleared, since clearing
            // happens only on the next step.
            val userId = targetId.toLongOrNull() ?: return
            val user = item.showUserInfo
            viewModel.clearUnreadCount(targetId)
            PrivateConversationActivity.start(requireActivity(), userId, user?.nickname ?: "", headerPic = user?.headPic ?: "")
        }
    }

    private fun registerMessageProcessor() {
        // Bound to the view lifecycle, so incoming messages stop updating the list once the view
        // is destroyed.
        MessageProcessor.registerEventProcessor(viewLifecycleOwner, object : MessageProcessor.PrivateMessageProcess {
            override fun process(data: Message) {
                data.targetId?.let { viewModel.updateConversation(it) }
                viewModel.refreshUnreadCount()
            }
        })
    }

    /** A conversation changed elsewhere (message inserted, read in the chat screen) */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversationChanged(event: EventMessageBean) {
        // A full change reloads the conversation; an unread-only change reloads it through
        // updateConversationAndScroll; an empty targetId skips both and only refreshes the count.
        if (!event.onlyRefreshUnReadCount && event.targetId.isNotEmpty()) {
            viewModel.updateConversation(event.targetId)
        } else if (event.targetId.isNotEmpty()) {
            viewModel.updateConversationAndScroll(event.targetId)
        }
        viewModel.refreshUnreadCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSystemMessageRead(event: SystemMessageRefreshBean) {
        // Unlike onConversationChanged, the targetId is passed on without an emptiness check.
        viewModel.updateConversation(event.targetId)
        viewModel.refreshUnreadCount()
    }

    /** The draft of a chat changed: redraw its row */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDraftChanged(event: DraftEvent) {
        viewModel.scrollToConversation(event.userId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQueryUnreadCount(event: QueryUnreadCountEvent) {
        viewModel.refreshUnreadCount()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFoldStranger(event: FoldStrangerMessageEvent) {
        // Only collapses the strangers; the saved fold setting is left as it is.
        strangerExpanded = false
        showConversations()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRongConnected(event: RongConnectEvent) {
        // Other connection states are ignored; reconnecting reloads from the first page because
        // data may have changed while disconnected.
        if (event.state == RongCloudManager.RONG_CONNECTED) {
            refresh()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Coming back to this tab refreshes the count, while a tab hidden or not yet resumed does
        // not.
        if (!hidden && isResumed) {
            viewModel.refreshUnreadCount()
        }
    }

    override fun onDestroyView() {
        // Stopped here because the heartbeat is started per view in lazyLoadData.
        viewModel.stopHeartbeat()
        super.onDestroyView()
    }

    companion object {
        /**
         * SPUtils key for the fold setting, read when the fragment is created and written on each
         * toggle.
         */
        private const val KEY_FOLD_STRANGER = "message_fold_stranger"
    }
}
