/*
 * Shows one user's profile page, either the signed-in user's own or someone else's, which decides
 * much of what is visible. initViews reads the target id from the "UserId" extra, sets isSelf and
 * starts observing HomePageViewModel; every onResume then calls loadHomeInfo. Each homeInfoData
 * emission goes through bindInfo, which fills the picture banner, gift wall, levels and call
 * prices and toggles the self/other panels. blackData and actionData drive the block banner,
 * block/unblock and report, while clicks call the view model or navigate away. An EventBus
 * subscription moves the banner to the picture last viewed in ImageActivity.
 */
package com.galravan.kaco.core.ui.homepage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.bean.beans.HomePageInfo
import com.galravan.kaco.common.bean.beans.HomePagePicBean
import com.galravan.kaco.common.bean.beans.SexAndAgeBean
import com.galravan.kaco.common.bean.events.ImagePositionEvent
import com.galravan.kaco.common.constant.IntentParamKey
import com.galravan.kaco.common.fragment.CallAttentionFragment
import com.galravan.kaco.common.helper.MixedHelper
import com.galravan.kaco.common.helper.PhoneCallHelper
import com.galravan.kaco.common.helper.StringHelper
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.logger
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.ui.image.ImageActivity
import com.galravan.kaco.common.utils.FlagUtils
import com.galravan.kaco.common.utils.ForceUtils
import com.galravan.kaco.common.utils.GlobalUtils
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.NavigateUtils
import com.galravan.kaco.common.utils.ScreenUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.common.viewmodel.FemaleCallViewModel
import com.galravan.kaco.common.widgets.bgabanner.BGABanner
import com.galravan.kaco.common.widgets.recycler.decoration.GridLayoutSpaceItemDecoration2
import com.galravan.kaco.core.R
import com.galravan.kaco.core.adapter.GiftWallAdapter
import com.galravan.kaco.core.viewmodel.HomePageViewModel
import com.facebook.drawee.view.SimpleDraweeView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlinx.android.synthetic.main.act_home_page.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColorResource

/**
 * The ARouter path lets other modules open this screen by path without a class reference; the
 * companion start() opens it by class.
 */
@Route(path = "/core/activity/HomePageActivity")
class HomePageActivity : BaseActivity() {

    /**
     * True when the target id equals SessionUtils.userId; recomputed in initViews and onNewIntent.
     * It picks the panels bindInfo shows, hides the block banner and chooses "preview" or "report"
     * for the image viewer.
     */
    private var isSelf = false
    /**
     * Created on the first tap of iv_more and reused for later taps.
     */
    private var actionFragment: HomePageActionFragment? = null

    private val viewModel: HomePageViewModel by viewModels()
    private val callViewModel: FemaleCallViewModel by viewModels()
    /**
     * One adapter for the activity's lifetime; bindInfo replaces its items with setList on every
     * emission.
     */
    private val giftWallAdapter = GiftWallAdapter()

    /**
     * Fills each banner page from the HomePagePicBean that bindPicList built, so blurring follows
     * the same rule there.
     */
    private val bannerAdapter by lazy {
        object : BGABanner.Adapter<View, HomePagePicBean> {
            override fun fillBannerItem(
                banner: BGABanner?,
                view: View?,
                model: HomePagePicBean?,
                position: Int
            ) {
                // A missing page view, or one without the sdv image view, leaves that page
                // unfilled instead of failing.
                val imageView: SimpleDraweeView = view?.findViewById(R.id.sdv) ?: return
                // Blurred pictures load with the blur processing suffix appended to coverPic.
                // Others load the plain coverPic.
                if (model?.blur == true) {
                    ImageUtils.loadImageNoResize(
                        imageView,
                        model!!.coverPic + "?x-oss-process=image/blur,r_50,s_50"
                    )
                } else {
                    ImageUtils.loadImageNoResize(imageView, model?.coverPic.toString())
                }
            }
        }
    }

    private val bannerDelegate by lazy {
        object : BGABanner.Delegate<View, HomePagePicBean> {

            override fun onBannerItemClick(
                banner: BGABanner?,
                view: View?,
                model: HomePagePicBean?,
                position: Int
            ) {
                // Builds the URL list from picList, the activity's copy of the banner data, so the
                // viewer can page through every picture starting at the clicked position. Blurred
                // entries keep the blur suffix, so they stay blurred in the viewer too.
                val list = arrayListOf<String>()
                picList.forEach { homePagePicBean ->
                    val imgUrl = if (homePagePicBean.blur) {
                        homePagePicBean.coverPic + "?x-oss-process=image/blur,r_50,s_50"
                    } else {
                        homePagePicBean.coverPic
                    }
                    list.add(StringHelper.getOssImgUrl(imgUrl))
                }
                // Avoids starting the viewer from an activity that is already finishing.
                if (!isFinishing) {
                    // Both branches pass the same arguments except operate: "preview" on one's own
                    // profile, "report" on someone else's.
                    if (isSelf) {
                        ImageActivity.start(
                            this@HomePageActivity,
                            position,
                            medias = list,
                            id = viewModel.targetUserId,
                            operate = "preview",
                            source = "home"
                        )
                    } else {
                        ImageActivity.start(
                            this@HomePageActivity,
                            position,
                            medias = list,
                            id = viewModel.targetUserId,
                            operate = "report",
                            source = "home"
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaced in full by bindBanner and read by the click delegate when building the viewer's
     * list.
     */
    private val picList = mutableListOf<HomePagePicBean>()

    companion object {
        // Starts nothing when ForceUtils.activityMatch rejects the intent. The activity reads only
        // the "UserId" extra; "ShowPic" is written here but not read in this class.
        fun start(act: Activity, userId: Long, showPic: String = "") {
            val intent = Intent(act, HomePageActivity::class.java)
            if (ForceUtils.activityMatch(intent)) {
                intent.putExtra("UserId", userId)
                intent.putExtra("ShowPic", showPic)
                act.startActivity(intent)
            }
        }
    }

    private fun initRecyclerView() {
        // Four columns. Each gap is the screen width minus 256dp, split across the 3 gaps between
        // columns. For example, if dp2px(this, 256) returns 768 on a 1080px-wide screen, each gap
        // is (1080 - 768) / 3 = 104px.
        recycler_view_gift.layoutManager = GridLayoutManager(this, 4)
        recycler_view_gift.addItemDecoration(
            GridLayoutSpaceItemDecoration2(
                (ScreenUtils.screenWidth - dp2px(
                    this,
                    256
                )) / 3
            )
        )
        // Shown while the gift wall list is empty.
        giftWallAdapter.setEmptyView(MixedHelper.getEmptyView(this))
        recycler_view_gift.adapter = giftWallAdapter
    }

    private fun observeData() {
        // Null emissions are ignored, so the page keeps its last bound data.
        viewModel.homeInfoData.observe(this, Observer {
            it?.let { t -> bindInfo(t) }
        })
        // On one's own profile the block banner is always hidden and chat_panel is left as
        // bindInfo set it.
        viewModel.blackData.observe(this, Observer {
            if (isSelf) {
                tv_black_status.hide()
                return@Observer
            }
            it?.let { t ->
                val isTargetBlack = viewModel.homeInfoData.value?.targetBlack ?: ""
                // A block in either direction shows the banner and hides chat_panel. Only when
                // neither side has blocked is chat restored.
                if (t == "True" || isTargetBlack == "True") {
                    tv_black_status.show()
                    chat_panel.hide()
                } else {
                    tv_black_status.hide()
                    chat_panel.show()
                }

                // Picks the banner text. When this user blocked the target, it uses the
                // added-black tip. When only the target blocked this user, it uses the by-other
                // tip. When neither applies, the text is left unchanged, but the banner is hidden
                // anyway.
                if (t == "True") {
                    // 视角·：我拉黑了对方
                    if (isTargetBlack == "True") {
                        tv_black_status.text =
                            getString(R.string.str_added_black_interact_tips)
                    } else {
                        tv_black_status.text =
                            getString(R.string.str_added_black_interact_tips)
                    }
                } else { // 被拉黑了
                    if (isTargetBlack == "True") {
                        tv_black_status.text =
                            getString(R.string.str_added_black_by_other_tips)
                    }
                }

            }
        })
        // actionData carries the chosen menu action. The block action toggles: if blackData is
        // already "True" it calls recover(), otherwise it asks for confirmation first. Report
        // opens ReportActivity only once home info has loaded.
        viewModel.actionData.observe(this, Observer {
            it?.let { t ->
                if (t == HomePageViewModel.actionBlack) {
                    if (viewModel.blackData.value == "True") {
                        // 已拉黑，则是解除拉黑
                        viewModel.recover()
                    } else {
                        showBlackDialog()
                    }
                } else if (t == HomePageViewModel.actionReport) {
                    val bundle = Bundle()
                    val data = viewModel.homeInfoData.value
                    data?.let { info ->
                        bundle.putLong(
                            "TargetUserId", info.userId
                        )
                        ARouter.getInstance().build("/app/activity/ReportActivity").with(bundle)
                            .navigation()
                    }
                }
            }
        })
        // Only true plays the local like animation. False leaves iv_like_gif as it is.
        viewModel.likeState.observe(this, Observer {
            if (it) {
                ImageUtils.loadWebpImageLocal(iv_like_gif, R.mipmap.pic_like_effect)
            }
        })
    }

    /**
     * Records the current page before the data is replaced, so the position can be restored after
     * setData. The adapter and delegate are set again on every bind. Autoplay runs only with more
     * than one picture. For example, being on index 3 and rebinding with 2 pictures falls back to
     * 0.
     */
    private fun bindBanner(list: List<HomePagePicBean>) {
        val lastItem = bga_banner.currentItem
        picList.clear()
        picList.addAll(list)
        bga_banner.setAdapter(bannerAdapter)
        bga_banner.setDelegate(bannerDelegate)
        bga_banner.setData(R.layout.item_bga_banner_image_home_page, list, null)
        if (list.size > 1) {
            bga_banner.setAutoPlayAble(true)
            bga_banner.startAutoPlay()
        } else {
            bga_banner.setAutoPlayAble(false)
            bga_banner.stopAutoPlay()
        }
        // A rebind, which happens on each resume, keeps the current picture while it still exists.
        bga_banner.currentItem = if (lastItem in list.indices) lastItem else 0
    }

    /**
     * Confirm-only dialog; the null listener slots leave cancel with no action.
     */
    private fun showBlackDialog() {
        XPopup.Builder(this).asConfirm(
            getString(R.string.str_block),
            getString(R.string.str_added_black_dialog_tips),
            null,
            null,
            object : OnConfirmListener {
                override fun onConfirm() {
                    // Calls blackUser only when the state is exactly "False". A null or any other
                    // value makes confirm do nothing.
                    if (viewModel.blackData.value == "False") {
                        viewModel.blackUser()
                    }
                }
            },
            null,
            false,
            R.layout.dialog_common_confirm_and_cancel
        ).show()

    }

    /**
     * 显示女性关注弹窗
     */
    private fun showCallAttention(isVideo: Boolean = false) {
        // Passes the call kind, the target id and source "Home"; the fragment is shown under the
        // tag "FemaleCallFragment".
        val fragment = CallAttentionFragment.newInstance(isVideo, viewModel.targetUserId, "Home")
        fragment.show(supportFragmentManager, "FemaleCallFragment")
    }

    /**
     * With showMaxPicNum of -1 nothing is blurred; otherwise every index >= showMaxPicNum - 1 is
     * blurred. For example, 3 with five pictures keeps indexes 0 and 1 clear and blurs 2, 3 and 4.
     * A value of 0 blurs every picture, since every index is >= -1.
     */
    private fun bindPicList(headPic: String, picList: List<String>, showMaxPicNum: Int) {
        val list = mutableListOf<HomePagePicBean>()

        picList.forEachIndexed { index, pic ->
            list.add(HomePagePicBean(pic, blur = showMaxPicNum != -1 && index >= showMaxPicNum - 1))
        }
        bindBanner(list)
    }

    /**
     * Copies the four fees into the activity-scoped FemaleCallViewModel before binding the views.
     * It runs on every homeInfoData emission, so each resume rebinds the whole page.
     */
    private fun bindInfo(item: HomePageInfo) {
        callViewModel.audioPrice.value = item.voiceFee
        callViewModel.videoPrice.value = item.videoFee
        callViewModel.myAudioPrice.value = item.myVoiceFee
        callViewModel.myVideoPrice.value = item.myVideoFee
        item.seeMaxCoverNum

        ImageUtils.loadImageAvatar(headImage, item.headPic)
        tv_nickname.text = item.nickname
        bindPicList(item.headPic, item.picList, item.seeMaxCoverNum)

        if (item.mySign.isNotEmpty()) {
            tv_friend_wish.text = item.mySign
        } else {
            tv_friend_wish.text = getString(R.string.str_default_signature)
        }
        giftWallAdapter.setList(item.giftWallList)

        sex_and_age_view.setData(SexAndAgeBean(item.age, item.sex))

        tv_country_name.text = item.countryName
        // The flag drawable is looked up by country code through FlagUtils.
        ImageUtils.loadImageLocal(iv_country_flag, FlagUtils.getFlagResource(this, item.country))
        // 关注的状态
        iv_follow_status.imageResource =
            if (item.follow) R.mipmap.icon_personal_followed else R.mipmap.icon_personal_unfollow

        // 右上角点赞数量
        tv_like_num.text = item.likes

        // 在线状态
        iv_line_state.imageResource = GlobalUtils.getBorderStatus(item.onlineStatus)!!
        // 是否已点赞
        iv_like.setImageResource(
            if (item.liked) R.mipmap.icon_like else R.mipmap.icon_like_normal
        )

        // Shown with an "ID:" prefix.
        tv_user_id.text = "ID:" + item.userId
        charm_level_view.setLevelNum(item.charmLevel)
        wealth_level_view.setLevelNum(item.userLevel)
        // Shows only the higher of the charm and wealth levels. On a tie, "Female" shows charm and
        // any other sex shows wealth. For example, charm 5 against wealth 3 shows charm, and 4
        // against 4 for "Female" shows charm.
        if (item.charmLevel > item.userLevel) {
            charm_level_view.show()
            wealth_level_view.hide()
        } else if (item.charmLevel == item.userLevel) {
            if (item.sex == "Female") {
                charm_level_view.show()
                wealth_level_view.hide()
            } else {
                wealth_level_view.show()
                charm_level_view.hide()
            }
        } else {
            wealth_level_view.show()
            charm_level_view.hide()
        }
        tv_followers.text = item.followers
        // The follower count turns grey once followed and stays white otherwise.
        tv_followers.textColorResource = if (item.follow) R.color.black_999 else R.color.white

        // A separate icon marks a free video call.
        view_video_call.imageResource =
            if (item.videoFree) R.mipmap.icon_video_personalpage_free else R.mipmap.icon_video_personalpage
        tv_call_rate.text = item.connectRate

        tv_mine_like_num.text = getString(R.string.str_mine_likes, item.likes)
        // Own profile: the mine-like panel, camera and edit button are shown, and chat, more and
        // follow are hidden. The scroll view's bottom margin is 0 because chat_panel is hidden.
        if (isSelf) {
            view_other_like_panel.hide()
            view_mine_like_panel.show()
            chat_panel.hide()
            iv_more.hide()

            // 你是自己【记忆】的按钮
            iv_camera.show()
            view_follow_status_panel.hide()
            iv_edit_profile_panel.show()

            tag_flow_view.populateTags(true, item.userTag, 3)
            (nested_scroll.layoutParams as FrameLayout.LayoutParams).bottomMargin = 0

        } else {
            // 你是自己【记忆】的按钮
            iv_camera.hide()

            view_other_like_panel.show()
            view_mine_like_panel.hide()
            chat_panel.show()
            iv_more.show()
            view_follow_status_panel.show()
            iv_edit_profile_panel.hide()

            // Other profile: the scroll view's bottom margin is set to 84dp so the bottom content
            // is not covered by the visible chat_panel.
            tag_flow_view.populateTags(false, item.userTag, 3)
            // 给底部 chat_panel 留出位置
            (nested_scroll.layoutParams as FrameLayout.LayoutParams).bottomMargin =
                dp2px(this@HomePageActivity, 84)
        }
        tv_score.text = getString(R.string.str_score, item.callScore)

        // A non-empty pullUrl shows the live panel. play is posted so it runs after the current
        // message, once the panel has been made visible. An empty pullUrl hides the panel.
        if (item.pullUrl.isNotEmpty()) {
            live_panel.show()
            live_panel.post {
                svv.play(item.pullUrl)
            }
        } else {
            live_panel.hide()
        }

        // 地主视角的直播关注按钮
        iv_live_follow.isSelected = item.follow
        // Once following, the live follow button is hidden; isSelected mirrors the same flag.
        iv_live_follow.isGone = item.follow
    }

    override fun getLayoutId(): Int {
        return R.layout.act_home_page
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)

        // 更多操作
        iv_more.onClickNew {
            // Only one instance is ever created; later taps show the same fragment again.
            if (actionFragment == null) {
                actionFragment = HomePageActionFragment()
            }
            actionFragment?.show(supportFragmentManager, "HomePageActionFragment")
        }

        // 关闭主页
        iv_close.onClickNew {
            finish()
        }

        // 右上角点赞
        iv_like.onClickNew {
            viewModel.like()
        }
        // 底部关注
        iv_follow_status.onClickNew {
            // Missing home info counts as not followed, so the tap follows.
            val status = viewModel.homeInfoData.value
            if (status != null && status.follow) {
                viewModel.unFollow()
            } else {
                viewModel.follow()
            }
        }

        // 直播关注
        iv_live_follow.onClickNew {
            val status = viewModel.homeInfoData.value
            // Same toggle as the bottom button, except that follow is called with true.
            if (status != null && status.follow) {
                viewModel.unFollow()
            } else {
                viewModel.follow(true)
            }
        }

        // 私聊
        view_private_chat.onClickNew {
            // Name and avatar are null until home info has loaded; the user id comes from the view
            // model.
            val userId = viewModel.targetUserId
            val targetName = viewModel.homeInfoData.value?.nickname
            val targetHeadUrl = viewModel.homeInfoData.value?.headPic
            NavigateUtils.openConversationActivity(userId, targetName, targetHeadUrl)
        }
        // 语音通话
        view_voice_call.onClickNew {
            // Acts only after PhoneCallHelper reports success for voice permissions. A signed-in
            // "Female" user gets the attention dialog instead of a direct call. Anyone else goes
            // straight to the call screen with type "Voice" and source "Home".
            PhoneCallHelper.checkPermissions(this, false) { isSuccess ->
                if (isSuccess) {
                    //如果是女性身份呼叫
                    if (SessionUtils.sex == "Female") {
                        showCallAttention()
                    } else {
                        NavigateUtils.openPhoneCallActivity(
                            viewModel.targetUserId,
                            callType = "Voice",
                            callSourceType = "Home"
                        )
                    }
                }
            }
        }

        // 视频通话
        view_video_call.onClickNew {
            // Mirrors the voice button with video permissions, isVideo = true and call type
            // "Video".
            PhoneCallHelper.checkPermissions(this, true) { isSuccess ->
                if (isSuccess) {
                    if (SessionUtils.sex == "Female") {
                        showCallAttention(true)
                    } else {
                        NavigateUtils.openPhoneCallActivity(
                            viewModel.targetUserId,
                            callType = "Video",
                            callSourceType = "Home"
                        )
                    }
                }
            }
        }

        // 自己【记忆】的按钮
        iv_camera.onClickNew {
            // Opens the album and marks the navigation as coming from the home page.
            ARouter.getInstance()
                .build("/app/activity/MyAlbumActivity")
                .withBoolean(IntentParamKey.IS_FROM_HOMEPAGE.name, true)
                .navigation()
        }
        // 编辑个人资料
        iv_edit_profile_panel.onClickNew {
            ARouter.getInstance()
                .build("/app/activity/EditUserProfileActivity")
                .navigation()
        }

        // 接通率
        tv_call_rate.onClickNew {
            // Opens the rule page for the connect rate shown in tv_call_rate.
            startActivity(Intent(mContext, ConnectRateRuleActivity::class.java))
        }

        // 查看被喜欢
        view_mine_like_panel.onClickNew {
            ARouter.getInstance()
                .build("/app/activity/UserRelationActivity")
                .withInt(
                    IntentParamKey.KEY_RELATION_ADAPTER_TYPE.name,
                    3
                )
                .navigation()
        }
        // 查看标签
        tag_and_score_panel.onClickNew {
            // Shows the tag list for the profile's user, not necessarily the signed-in user.
            TagListActivity.start(mContext, userId = viewModel.targetUserId)
        }
    }

    /**
     * The target id must be set before observing and before onResume's loadHomeInfo, because both
     * the load and isSelf depend on it. A missing extra gives 0L.
     */
    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        getHeaderActionView().hide()
        StatusBarUtil.setTransparent(this)
        viewModel.targetUserId = intent.getLongExtra("UserId", 0L)
        isSelf = viewModel.targetUserId == SessionUtils.userId
        observeData()
        initRecyclerView()
    }

    /**
     * Replaces the stored intent so later reads see the new extras. The same non-zero id returns
     * early and keeps the current state. Any other id, including 0, switches the target and
     * recomputes isSelf. The switched page data is loaded by the onResume that follows.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        setIntent(intent)
        intent?.let {
            val targetId = it.getLongExtra("UserId", 0L)
            if (targetId != 0L && targetId == viewModel.targetUserId) {
                return
            }
            viewModel.targetUserId = targetId
            isSelf = viewModel.targetUserId == SessionUtils.userId
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from the viewer, profile editing or album shows
        // fresh data.
        viewModel.loadHomeInfo()
    }

    /**
     * banner图点击了大图，接收传回来的消息，将banner图切换到大图点击的位置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveImagePosition(event: ImagePositionEvent) {
        logger(this, "收到查看图片的位置的消息：" + event.position)
        // -1 is ignored; any other position is applied to the banner as-is, without checking its
        // range.
        if (event.position != -1) {
            bga_banner.currentItem = event.position
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
