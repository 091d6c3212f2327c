/*
 * Hosts three finder tabs in a view pager with a scaling title bar, and starts or resumes a live
 * broadcast from a button. Tapping the live button either reopens the running publish screen
 * through the router or checks permissions and then asks the view model for a live preview. The
 * preview observer stores the result in the shared publish view model and then opens cover upload
 * when the cover is empty, or the publish screen otherwise. A blocked-preview signal shows a
 * dialog that leads to feedback, and a StartLiveEvent from the event bus replays the live button's
 * click.
 */
package com.galravan.kaco.core.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.galravan.kaco.common.base.BaseFragment
import com.galravan.kaco.common.base.CommonFragmentPagerAdapter
import com.galravan.kaco.common.bean.beans.LivePreviewBean
import com.galravan.kaco.common.bean.events.StartLiveEvent
import com.galravan.kaco.common.helper.DensityHelper
import com.galravan.kaco.common.helper.PhoneCallHelper
import com.galravan.kaco.common.manager.KacoViewModelManager
import com.galravan.kaco.common.suger.dp2pxf
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.utils.ForceUtils
import com.galravan.kaco.common.utils.SessionUtils
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.common.widgets.CommonPagerIndicator
import com.galravan.kaco.common.widgets.indicator.ScaleTransitionPagerTitleView
import com.galravan.kaco.core.R
import com.galravan.kaco.core.ui.finder.FinderDiscoveryFragment
import com.galravan.kaco.core.ui.finder.FinderHotFragment
import com.galravan.kaco.core.ui.finder.FinderNewFragment
import com.galravan.kaco.core.ui.finder.FinderRankActivity
import com.galravan.kaco.core.ui.finder.FinderUploadCoverActivity
import com.galravan.kaco.core.viewmodel.FinderViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlinx.android.synthetic.main.fragment_finder.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FinderFragment : BaseFragment() {
    /**
     * Lazy because getString needs an attached context; the title order must match the page order
     * in initPager, since one index picks both the title and the page.
     */
    private val tabTitles by lazy {
        arrayOf(
            getString(R.string.str_finder_tab_discovery),
            getString(R.string.str_finder_tab_hot),
            getString(R.string.str_finder_tab_new)
        ).asList()
    }

    private val viewModel by viewModels<FinderViewModel>()
    private lateinit var mCommonNavigator: CommonNavigator

    override fun getLayoutId(): Int {
        return R.layout.fragment_finder
    }

    override fun initEvents(rootView: View) {
        iv_finder_live.onClickNew {
            // The shared publish view model's publishing flag picks the route: when it is set, no
            // permission check or preview load happens.
            if (KacoViewModelManager.getPublishViewModel().publishing) {
                // Return to the publish session that is already running
                val bundle = Bundle().apply {
                    // The bundle is passed with the route so the publish screen receives
                    // From_Floating set to True.
                    putString("From_Floating", "True")
                }
                ARouter.getInstance().build("/AGORA/activity/PublishActivity")
                    .with(bundle)
                    .navigation()
            } else {
                checkLivePermissions()
            }
        }

        iv_finder_rank.onClickNew {
            startActivity(Intent(requireActivity(), FinderRankActivity::class.java))
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        StatusBarUtil.setStatusBarLightMode(activity, true)
        // The pager gets its adapter before the navigator is built and bound to it.
        initViewModel()
        initPager()
        initNavigator()

        // Only the exact value "Male" hides the live button; any other value, including an empty
        // one, shows it.
        iv_finder_live.visibility = if (SessionUtils.sex == "Male") View.GONE else View.VISIBLE
    }

    private fun initViewModel() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed; a
        // null preview is ignored.
        viewModel.livePreviewData.observe(viewLifecycleOwner, object : Observer<LivePreviewBean?> {
            override fun onChanged(bean: LivePreviewBean?) {
                if (bean != null) {
                    // Stored before either branch, so both navigation paths leave the same preview
                    // in the shared publish view model.
                    KacoViewModelManager.getPublishViewModel().publishData.value = bean
                    if (bean.coverPic.isEmpty()) {
                        val intent = Intent(requireActivity(), FinderUploadCoverActivity::class.java)
                        // The cover upload screen starts only when ForceUtils.activityMatch
                        // accepts the intent; otherwise nothing opens.
                        if (ForceUtils.activityMatch(intent)) {
                            requireActivity().startActivity(intent)
                        }
                    } else {
                        ARouter.getInstance()
                            .build("/AGORA/activity/PublishActivity")
                            .navigation()
                    }
                }
            }
        })

        viewModel.previewBlockedData.observe(viewLifecycleOwner, object : Observer<Boolean?> {
            override fun onChanged(b: Boolean?) {
                if (b == true) {
                    showLiveLockDialog()
                    // Cleared after showing, because LiveData hands its last value to a new
                    // observer and a recreated view would otherwise show the dialog again.
                    viewModel.previewBlockedData.value = null
                }
            }
        })
    }

    private fun checkLivePermissions() {
        // The preview loads only when the callback reports true; on false the tap has no further
        // effect.
        PhoneCallHelper.checkPermissions(requireActivity(), true) {
            if (it) {
                viewModel.loadLivePreview()
            }
        }
    }

    private fun initNavigator() {
        mCommonNavigator = CommonNavigator(requireContext()).apply {
            adapter = object : CommonNavigatorAdapter() {
                // Taken from tabTitles, so adding a page means adding a title too, or the indices
                // in getTitleView will not line up.
                override fun getCount(): Int {
                    return tabTitles.size
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    val indicator = CommonPagerIndicator(context)
                    // MODE_EXACTLY gives a fixed line of 24dp by 4dp, lifted 12dp, instead of one
                    // matching the title width.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.drawableHeight = dp2pxf(4)
                    indicator.drawableWidth = dp2pxf(24)
                    indicator.yOffset = dp2pxf(12)
                    // activity!! throws if the fragment is detached when the indicator is built.
                    indicator.setIndicatorDrawable(ResourcesCompat.getDrawable(activity!!.resources, R.drawable.bg_finder_home_indicator, null))
                    return indicator
                }

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    return ScaleTransitionPagerTitleView(context).apply {
                        setPadding(0, 0, DensityHelper.dp2px(8), 0)
                        text = tabTitles[index]
                        textSize = 24.0f
                        normalColor = ContextCompat.getColor(context, R.color.black_333)
                        // Both colors are the same, so selection shows only through the title's
                        // scale and the indicator.
                        selectedColor = ContextCompat.getColor(context, R.color.black_333)
                        setOnClickListener {
                            // A title tap moves the pager; ViewPagerHelper.bind carries pager
                            // scrolls back to the indicator.
                            view_pager.currentItem = index
                        }
                    }
                }
            }
        }

        magic_indicator.navigator = mCommonNavigator
        ViewPagerHelper.bind(magic_indicator, view_pager)
    }

    private fun initPager() {
        // childFragmentManager keeps the pages owned by this fragment; the order Discovery, Hot,
        // New matches tabTitles.
        view_pager.adapter = CommonFragmentPagerAdapter(
            childFragmentManager, listOf(
                FinderDiscoveryFragment(),
                FinderHotFragment(),
                FinderNewFragment()))
    }

    private fun showLiveLockDialog() {
        // The dialog has no cancel action; only confirm does anything, opening the feedback route.
        XPopup.Builder(context)
            .asConfirm(getString(R.string.str_dialog_finder_live_lock_title), getString(R.string.str_dialog_finder_live_lock_content),
                null, getString(R.string.str_go_to_feedback),
                object : OnConfirmListener {
                    override fun onConfirm() {
                        ARouter.getInstance().build("/app/activity/FEEDBACK_ACTIVITY").navigation(requireContext())
                    }
                },
                null,
                false, R.layout.dialog_common_confirm_and_cancel)
            .show()
    }

    /**
     * Opts this fragment into event bus registration, which onStartLiveEvent depends on.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Delivered on the main thread because it touches a view; performClick runs the same path as a
     * user tap, including the publishing check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartLiveEvent(event: StartLiveEvent) {
        iv_finder_live.performClick()
    }

}
