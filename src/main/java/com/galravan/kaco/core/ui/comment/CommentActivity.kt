/*
 * Shows a rating screen for a user passed in as JSON under "USER", with their avatar, blurred
 * header, nickname, country flag and the call duration, plus a star rating, selectable tags and a
 * favorite toggle. initViews sets up the views and subscribes to the TagViewModel results, and
 * initEvents handles the back, submit and favorite clicks. The score field is shared state: the
 * rating bar listener writes it and the submit click reads it. Submitting sends the score and the
 * ids of selected tags. When evaluateResult emits, CommentSuccessActivity opens with the same user
 * JSON and this screen finishes.
 */
package com.galravan.kaco.core.ui.comment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.bean.ChatUser
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.common.utils.ToastUtils
import com.galravan.kaco.core.R
import com.galravan.kaco.core.adapter.CommentTagAdapter
import com.galravan.kaco.core.viewmodel.TagViewModel
import com.galravan.kaco.core.widgets.MyFlexboxLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson

@Route(path = "/core/activity/CommentActivity")
class CommentActivity : BaseActivity(), OnItemClickListener {
    private val viewModel by viewModels<TagViewModel>()
    private val tagAdapter by lazy { CommentTagAdapter() }
    /**
     * Parsed once, on first access, which happens in initViews; the same object is serialized
     * again for the success screen.
     */
    private val user: ChatUser by lazy { Gson().fromJson(intent.getStringExtra("USER"), ChatUser::class.java) }
    private val callDuration: String by lazy {
        intent.getStringExtra("call_duration").orEmpty()
    }
    /**
     * Starts at 0 and is then set from the rating bar, both from its initial rating and from user
     * changes; submit rejects values below 1.
     */
    private var score: Float = 0f

    override fun getLayoutId() = R.layout.act_comment

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        findViewById<ImageView>(R.id.iv_back).onClickNew {
            finish()
        }
        findViewById<TextView>(R.id.apply_button).onClickNew {
            // For example, if the rating is still 0, only the toast is shown and nothing is sent.
            if (score < 1) {
                ToastUtils.show(R.string.str_rate_sore_tip)
                return@onClickNew
            }
            // Only tags flagged isExists are sent, as a list of their ids in adapter order.
            val mList = tagAdapter.data.filter {
                it.isExists
            }
            viewModel.saveEvaluate(user.userId, score.toDouble(), mList.map {
                it.id
            })
        }
        findViewById<LinearLayout>(R.id.view_favorite).onClickNew {
            val ivFavorite = findViewById<ImageView>(R.id.iv_favorite)
            // The icon's selected state mirrors the current favorite flag set by
            // updateFavoriteView. The click only sends the request; the icon flips later, when the
            // matching result emits true.
            if (ivFavorite.isSelected) {
                viewModel.unStarFollow(user.userId)
            } else {
                viewModel.starFollow(user.userId, "True")
            }
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.setTransparent(this)
        headerActionView.hide()
        findViewById<RecyclerView>(R.id.tag_recycler).layoutManager = MyFlexboxLayoutManager(mContext)
        tagAdapter.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.tag_recycler).adapter = tagAdapter

        findViewById<TextView>(R.id.tv_call_duration).text = getString(R.string.str_call_duration, callDuration)
        ImageUtils.loadImageAvatar(findViewById(R.id.iv_header), user.headPic)
        ImageUtils.loadImageWithBlur(findViewById(R.id.iv_blur_header), user.headPic, 1, 5)
        findViewById<TextView>(R.id.tv_nick_name).text = user.nickname
        ImageUtils.loadImageLocal(
            findViewById<SimpleDraweeView>(R.id.iv_country_flag), FlagUtils.getFlagResource(mContext, user.country)
        )
        // Reads the layout's starting rating so that the label and score agree before any touch.
        score = findViewById<RatingBar>(R.id.score_rating_bar).rating
        findViewById<TextView>(R.id.tv_score).text = getString(R.string.str_score, score.toString())
        findViewById<RatingBar>(R.id.score_rating_bar).onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (fromUser) {
                findViewById<TextView>(R.id.tv_score).text = getString(R.string.str_score, rating.toString())
                score = rating
            }
        }
        loadTags()
        // The emitted value is not inspected; any emission is treated as success.
        viewModel.evaluateResult.observe(this) {
            val intent = Intent(mContext, CommentSuccessActivity::class.java)
            intent.putExtra("USER", Gson().toJson(user))
            startActivity(intent)
            finish()
        }
        viewModel.starFollowResult.observe(this, {
            if (it) {
                updateFavoriteView(true)
            }
        })
        viewModel.unStarFollowResult.observe(this, {
            if (it) {
                updateFavoriteView(false)
            }
        })
        // The initial favorite state comes from the passed user; after that, only the follow
        // results change it.
        updateFavoriteView(user.starFollow)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = tagAdapter.data[position]
        val mList = tagAdapter.data.filter {
            it.isExists
        }
        // At most three tags can be selected; a selected tag can always be deselected.
        if (mList.size < 3 || item.isExists) {
            item.isExists = !item.isExists
            tagAdapter.notifyItemChanged(position)
            updateChoiceCount()
        }
    }

    private fun loadTags() {
        // The request is sent here; its result is applied by the observer registered on the next
        // line.
        viewModel.getScoreTag(user.userId, user.sex)
        viewModel.scoreTagData.observe(this) {
            // Every loaded tag is reset to unselected by mutating the items in place before they
            // are shown.
            tagAdapter.setList(it.list.map {
                it.isExists = false
                it
            })
        }
    }

    private fun updateFavoriteView(isExists: Boolean) {
        findViewById<TextView>(R.id.tv_favorite).text = if (isExists) getString(R.string.str_undo_favorites) else getString(R.string.str_favorites)
        findViewById<ImageView>(R.id.iv_favorite).isSelected = isExists
    }

    private fun updateChoiceCount() {
        val mList = tagAdapter.data.filter {
            it.isExists
        }
        // The count and the fixed maximum of 3 match the limit in onItemClick. The label is
        // refreshed only on tag clicks, not when the list loads.
        findViewById<TextView>(R.id.tv_choice_num).text = getString(R.string.str_tag_limit, mList.size, 3)
    }

}
