/*
 * Shows a follow-up screen after a comment about a chat user, who arrives as JSON in the "USER"
 * intent extra. The screen has a blurred header from that user's picture, an optional task card
 * and a two-column grid of recommended users. initViews registers this activity as the click
 * listener for both lists and observes the TagViewModel's task and recommendation LiveData. It
 * then calls requestData, and the results fill the adapters whenever they arrive. Several controls
 * share one exit, which opens the finder tab through AppHelper.openTouch and closes this screen.
 */
package com.galravan.kaco.core.ui.comment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galravan.kaco.common.adapter.TaskAdapter
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.bean.ChatUser
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.helper.MixedHelper
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.NavigateUtils
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.common.widgets.recycler.decoration.GridLayoutSpaceItemDecoration2
import com.galravan.kaco.core.R
import com.galravan.kaco.core.adapter.RecommendAdapter
import com.galravan.kaco.core.ui.homepage.HomePageActivity
import com.galravan.kaco.core.viewmodel.TagViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson

class CommentSuccessActivity : BaseActivity(), OnItemClickListener, OnItemChildClickListener {

    private val viewModel: TagViewModel by viewModels()
    private val taskAdapter: TaskAdapter by lazy {
        TaskAdapter(false, true)
    }
    private val recommendAdapter: RecommendAdapter by lazy {
        RecommendAdapter()
    }
    /**
     * Parsed once, on first access, which happens when initViews loads the blurred header.
     */
    private val chatUser: ChatUser by lazy {
        Gson().fromJson(intent.getStringExtra("USER"), ChatUser::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.act_comment_success
    }

    /**
     * Only the back arrow just finishes; the homepage text, the recommend-more row and the
     * back-to-homepage row all take the finder-tab exit instead.
     */
    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        findViewById<ImageView>(R.id.iv_back).onClickNew {
            finish()
        }

        findViewById<TextView>(R.id.tv_back_to_homepage)
            .onClickNew {
                openFinderTabAndFinish()
            }

        findViewById<TextView>(R.id.tv_visit_to_user_homepage)
            .onClickNew {
                // Opens the commented user's profile without finishing, so this screen stays on
                // the back stack.
                HomePageActivity.start(mContext, chatUser.userId)
            }

        findViewById<LinearLayout>(R.id.view_recommend_more)
            .onClickNew {
                openFinderTabAndFinish()
            }

        findViewById<LinearLayout>(R.id.view_back_to_homepage)
            .onClickNew {
                openFinderTabAndFinish()
            }
    }

    override fun initViews(rootView: View, bundle: Bundle?) {
        StatusBarUtil.setTransparent(this)
        headerActionView.hide()
        ImageUtils.loadImageWithBlur(
            findViewById(R.id.iv_blur_header),
            chatUser.headPic,
            blur = 1,
            sampling = 5
        )

        findViewById<RecyclerView>(R.id.task_recycler).apply {
            adapter = taskAdapter
            // Task and recommendation clicks both reach onItemClick, which tells them apart by
            // adapter type.
            taskAdapter.setOnItemClickListener(this@CommentSuccessActivity)
        }

        findViewById<RecyclerView>(R.id.recommend_recycler).apply {
            layoutManager = GridLayoutManager(mContext, 2)
            addItemDecoration(GridLayoutSpaceItemDecoration2(this@CommentSuccessActivity.dp2px(4)))
            // Shown in place of the grid when the recommendation list is empty.
            recommendAdapter.setEmptyView(MixedHelper.getEmptyView(mContext))
            adapter = recommendAdapter
            recommendAdapter.setOnItemClickListener(this@CommentSuccessActivity)
            recommendAdapter.setOnItemChildClickListener(this@CommentSuccessActivity)
        }

        viewModel.apply {
            // A null task leaves the task list untouched; a non-null one replaces it as a one-item
            // list and makes the recycler visible.
            commentTaskData.observe(this@CommentSuccessActivity) {
                it?.let {
                    taskAdapter.setList(mutableListOf(it))
                    findViewById<RecyclerView>(R.id.task_recycler).apply {
                        show()
                    }
                }
            }

            commentRecommendData.observe(this@CommentSuccessActivity) {
                // Each emission replaces the whole grid rather than appending.
                recommendAdapter.setList(it.list)
            }
        }

        // Called after the observers are attached, so the first results already have somewhere to
        // go.
        requestData()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_chat -> {
                // showInvite picks the action for the chat icon: true sends a "VideoCall" message
                // through the shared view model, false opens the phone call screen for that user.
                if (recommendAdapter.data[position].showInvite) {
                    KacoViewModelManager.kacoViewModel.queryInfoAndSendMessage(recommendAdapter.data[position].userId, "VideoCall")
                } else {
                    NavigateUtils.openPhoneCallActivity(recommendAdapter.data[position].userId)
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A task card click opens the "CallExpCard" entry and closes this screen. Any other click
        // is on the grid and opens that recommended user's profile.
        if (adapter is TaskAdapter) {
            AppHelper.openTouch("CallExpCard")
            finish()
        } else {
            HomePageActivity.start(mContext, recommendAdapter.data[position].userId)
        }
    }

    private fun requestData() {
        viewModel.getCommentRecommend(chatUser.userId)
        viewModel.getCommentTask()
    }

    /**
     * Shared by three controls in initEvents, so the finder tab is always opened before this
     * activity finishes.
     */
    private fun openFinderTabAndFinish() {
        AppHelper.openTouch("finder_tab_page")
        finish()
    }
}
