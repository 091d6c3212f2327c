/*
 * Drives the match screen: initViews requests a gender-filtered user list from MatchViewModel,
 * shows it in a tag cloud, and wires LiveData observers that switch the state page, the waiting
 * indicator, the activity banner and the gender-specific controls. initEvents starts a
 * single-thread scheduler that fires a meteor animation every two seconds and binds the click
 * handlers; onDestroyView shuts that scheduler down, and initEvents builds a new one if the old
 * one is already shut down. The chosen gender is kept in selectedGender and passed to list and
 * match requests. The gender dialog reports back through the two listener interfaces, and a failed
 * filter or start opens recharge.
 */
package com.galravan.kaco.core.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.viewModels

import com.galravan.kaco.common.base.BaseFragment
import com.galravan.kaco.common.basic.NetStateType
import com.galravan.kaco.common.bean.beans.MatchFilterInfo
import com.galravan.kaco.common.bean.events.CancelMatchEvent
import com.galravan.kaco.common.bean.events.StartLiveEvent
import com.galravan.kaco.common.bean.events.StartMatchEvent
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.helper.ImageHelper
import com.galravan.kaco.common.helper.StringHelper
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.isVisible
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.GuideManager
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.common.widgets.live.WebpGifView
import com.galravan.kaco.common.widgets.statepage.StatePageView
import com.galravan.kaco.core.R
import com.galravan.kaco.core.adapter.UserMatchTagAdapter
import com.galravan.kaco.core.dialog.MatchGenderFilterDialog
import com.galravan.kaco.core.ui.homepage.HomePageActivity
import com.galravan.kaco.core.ui.match.MatchProgressActivity
import com.galravan.kaco.core.ui.match.MatchRecordListActivity
import com.galravan.kaco.core.viewmodel.MatchViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.moxun.tagcloudlib.view.TagCloudView

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlin.random.Random

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatchFragment : BaseFragment(),
    MatchGenderFilterDialog.OnRechargeListener,
    MatchGenderFilterDialog.OnFilterConditionSelectListener {


    /**
     * Fragment-scoped view model; every data request below goes through it and results come back
     * through its LiveData.
     */
    private val viewModel by viewModels<MatchViewModel>()

    /**
     * A shut-down executor rejects new tasks, so initEvents replaces it after onDestroyView has
     * shut it down.
     */
    private var scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * Null means no gender filter; set by onGenderSelected, reset to null when filterSuccess
     * reports failure.
     */
    private var selectedGender: String? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_match
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }


    override fun initViews(rootView: View, bundle: Bundle?) {
        StatusBarUtil.setStatusBarLightMode(getActivity(), false)
        // Uses the current filter, which is null when the fragment is first created.
        viewModel.getMatchFilterList(selectedGender)
        // Match statistics are only requested for female sessions; onHiddenChanged refreshes them
        // when the fragment is shown again.
        if (SessionUtils.sex == "Female") {
            viewModel.matchStat()
        }
        // A null list counts as a failed load, and the error page's retry asks again with the
        // current filter.
        viewModel.matchFilterList().observe(this) { users ->
            if (users != null) {
                requireView().findViewById<TagCloudView>(R.id.tagCloudView)
                    .apply {
                        setAdapter(UserMatchTagAdapter(users))
                        // The position indexes the same list given to the adapter, so the tag
                        // opens that user's home page.
                        setOnTagClickListener { parent, view, position ->
                            HomePageActivity.start(mContext, users[position].userId)
                        }
                    }

                requireView().findViewById<StatePageView>(R.id.state_pager_view).showSuccess()
            } else {
                requireView().findViewById<StatePageView>(R.id.state_pager_view).showError {
                    viewModel.getMatchFilterList(selectedGender)
                }
            }
        }
        // Each emitted filter info builds and shows a new gender dialog.
        viewModel.matchFilterInfoLiveData().observe(this) { matchFilterInfo ->
            showGenderFilterDialog(matchFilterInfo)
        }
        // True opens the progress screen; false is treated as a start that needs recharge.
        viewModel.startSuccess().observe(viewLifecycleOwner) {
            if (it) {
                startActivity(Intent(requireActivity(), MatchProgressActivity::class.java))
            } else {
                openRecharge()
            }
        }
        // On success the dialog shows the applied gender and closes; on failure the filter goes
        // back to none and recharge opens.
        viewModel.filterSuccess().observe(this) {
            if (it) {
                // The cast holds because showGenderFilterDialog is the only place that assigns
                // genderDialog, and it always stores a MatchGenderFilterDialog.
                if (genderDialog != null) {
                    (genderDialog as MatchGenderFilterDialog).setCurrentSelectGender(selectedGender)
                    genderDialog?.dismiss()
                }
            } else {
                selectedGender = null
                openRecharge()
            }
        }

        // Any state other than LOADING hides the indicator, so both success and error end the
        // wait.
        viewModel.loadState.observe(this) {
            when (it.state) {
                NetStateType.LOADING -> {
                    showWaiting()
                }

                else -> {
                    hideWaiting()
                }
            }
        }
        viewModel.adInfoLiveData().observe(this) {
            // An empty image URL leaves the banner as it is.
            if (it.imgUrl.isNotEmpty()) {
                // Index 0 is applied as width and index 1 as height of the banner's layout params.
                val imgSize = ImageHelper.getActiveImgSize(it.imgUrl)
                requireView().findViewById<WebpGifView>(R.id.iv_active_gif)
                    .run {
                        setURIWithAspect(StringHelper.getOssImgUrl(it.imgUrl),Integer.MAX_VALUE,)
                        layoutParams.width = imgSize[0]
                        layoutParams.height = imgSize[1]
                    }
            }
        }
        if (SessionUtils.sex == "Male") {
            showMatchFilterGuide()
        }
        // The sign-in entry shows only for male sessions that are valid.
        requireView().findViewById<ImageView>(R.id.iv_sign_in).visibility =
            if (SessionUtils.sex == "Male" && SessionUtils.session.valid) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The filter button starts hidden whatever the gender.
        requireView().findViewById<ImageView>(R.id.iv_match_filter).run {
            visibility = View.GONE
        }

        // Female sessions get the live icon, start-live text and matching count; other sessions
        // get fast-match text, with live icon, tips and count hidden.
        if (SessionUtils.sex == "Female") {
            requireView().findViewById<ImageView>(R.id.iv_live).show()
            requireView().findViewById<TextView>(R.id.tv_bottom_action).text =
                getString(R.string.str_start_live)
            requireView().findViewById<TextView>(R.id.tv_matching_num).show()
        } else {
            requireView().findViewById<ImageView>(R.id.iv_live).hide()
            requireView().findViewById<TextView>(R.id.tv_match_tips).hide()
            requireView().findViewById<TextView>(R.id.tv_matching_num).hide()
            requireView().findViewById<TextView>(R.id.tv_bottom_action).text =
                getString(R.string.str_fast_matching)
        }
        // The isVisible check keeps repeated updates from queuing another 30-second hide while the
        // tips are already showing; a false flag hides them at once.
        viewModel.matchStatLiveData().observe(viewLifecycleOwner) { matchStatBean ->

            requireView().findViewById<TextView>(R.id.tv_matching_num).text =
                getString(R.string.str_matching_num, matchStatBean.matchingUserNum)
            requireView().findViewById<TextView>(R.id.tv_match_tips).apply {
                if (matchStatBean.showLiveTips) {
                    if (!isVisible) {
                        show()
                        // This pending hide is dropped in onDestroy by
                        // removeCallbacksAndMessages(null).
                        mainHandler.postDelayed({
                            hide()
                        }, 30000)
                    }
                } else {
                    hide()
                }
            }
        }
    }

    /**
     * Loaded on the first meteor tick and reused by every later tick.
     */
    private val meteorAnimation by lazy {
        AnimationUtils.loadAnimation(activity, R.anim.anim_meteor_effect)
    }

    /**
     * Main-looper handler for delayed UI work; all its callbacks are removed in onDestroy.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The last gender dialog shown; the filterSuccess observer updates and dismisses it.
     */
    private var genderDialog: BasePopupView? = null

    override fun initEvents(rootView: View) {
        if (scheduler.isShutdown) {
            scheduler = Executors.newSingleThreadScheduledExecutor()
        }
        // Ticks run on the scheduler's thread: the first after 2 s, then every 2 s.
        // startMeteorAnimation moves the view work to the UI thread.
        scheduler.scheduleAtFixedRate({ startMeteorAnimation() }, 2000, 2000, TimeUnit.MILLISECONDS)
        requireView().findViewById<ImageView>(R.id.iv_match_filter).onClickNew {
            viewModel.getMatchFilterInfo()
        }
        requireView().findViewById<ImageView>(R.id.iv_match_recording).onClickNew {
            startActivity(Intent(activity, MatchRecordListActivity::class.java))
        }
        requireView().findViewById<LinearLayout>(R.id.view_bottom_action).onClickNew {
            if (SessionUtils.sex == "Female") {
                EventBus.getDefault().post(StartLiveEvent())
            } else {
                startMatch("HomePage")
            }
        }
        // If the ad info, its touchType or its touchValue is null, return@onClickNew makes the
        // click do nothing.
        requireView().findViewById<WebpGifView>(R.id.iv_active_gif).onClickNew{
            AppHelper.openTouch(
                viewModel.adInfoLiveData().value?.touchType ?: return@onClickNew,
                viewModel.adInfoLiveData().value?.touchValue ?: return@onClickNew
            )
        }
        // A single shared listener object opens the sign-in touch.
        requireView().findViewById<ImageView>(R.id.iv_sign_in).onClickNew(SignInClickListener)
    }

    /**
     * MAIN mode delivers on the UI thread; subscription is switched on by isRegisterEventBus
     * returning true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartMatchEvent(event: StartMatchEvent) {
        startMatch(event.type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelMatchEvent(event: CancelMatchEvent) {
        viewModel.cancelMatch()
    }

    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        // view may already be null here, hence the safe calls; shutdown then stops further
        // periodic meteor ticks.
        view?.findViewById<ImageView>(R.id.iv_meteor)?.clearAnimation()
        scheduler.shutdown()
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refreshes female match statistics each time the fragment becomes visible again.
        if (SessionUtils.sex == "Female" && !hidden) {
            viewModel.matchStat()
        }
    }

    override fun onResume() {
        super.onResume()
        // Requested again on every resume.
        viewModel.activityInfo()
    }


    /**
     * type tags the caller, for example "HomePage" from the bottom button or event.type from
     * StartMatchEvent; the current filter goes with it.
     */
    private fun startMatch(type: String) {
        viewModel.matchStart(type, selectedGender)
    }

    /**
     * 流星动画
     */
    private fun startMeteorAnimation() {
        // Posting to the view runs the layout work on the UI thread, where the parent's measured
        // size can be read.
        requireView().findViewById<ImageView>(R.id.iv_meteor)
            .post {
                val iv = requireView().findViewById<ImageView>(R.id.iv_meteor)
                iv.clearAnimation()
                val bgGroup = iv.parent as ViewGroup
                val lp = iv.layoutParams as FrameLayout.LayoutParams
                // Example: a parent of 800×1600 gives minLeft 100 and a width range of 460, so
                // leftMargin falls in 100..559; minTop 200 with a range of 920 gives topMargin in
                // 200..1119.
                val minLeft = bgGroup.width * 0.125f
                val minTop = bgGroup.height * 0.125f
                val width = (bgGroup.width * 0.575f).toInt()
                val height = (bgGroup.height * 0.575f).toInt()
                lp.leftMargin = (minLeft + Random.nextInt(width)).toInt()
                lp.topMargin = (minTop + Random.nextInt(height)).toInt()
                // The new margins must be assigned back before the animation starts, so each tick
                // plays from a fresh random spot.
                iv.layoutParams = lp
                iv.startAnimation(meteorAnimation)
            }
    }

    /**
     * Recharge screens are opened through AppHelper's touch routing with the "Recharge" key.
     */
    private fun openRecharge() {
        AppHelper.openTouch("Recharge")
    }

    private fun showMatchFilterGuide() {
        GuideManager.showGuide(
            requireActivity(), R.layout.layout_guide_match_filter,
            "matchFilterGuide"
        )
    }

    private fun showGenderFilterDialog(matchFilterInfo: MatchFilterInfo) {
        val builder = XPopup.Builder(requireActivity())
        // Before each show, the dialog's selection is synced with selectedGender.
        builder.setPopupCallback(object : SimpleCallback() {
            override fun beforeShow(popupView: BasePopupView?) {
                if (popupView is MatchGenderFilterDialog) {
                    popupView.setCurrentSelectGender(selectedGender)
                }
            }
        })
        // The fragment is passed twice, once as the recharge listener and once as the
        // filter-selection listener.
        val dialog = MatchGenderFilterDialog(
            requireActivity(),
            matchFilterInfo,
            this,
            this
        )
        builder.asCustom(dialog)
        genderDialog = dialog
        genderDialog?.show()
    }

    override fun onGenderSelected(gender: String?) {
        // The list request uses the new gender before selectedGender is updated; a later filter
        // failure resets it to null.
        viewModel.getMatchFilterList(gender)
        selectedGender = gender
    }

    override fun onRecharge() {
        openRecharge()
    }
}
