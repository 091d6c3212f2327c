/*
 * Shows three ranking pages in a ViewPager2 with a MagicIndicator tab strip above them, and
 * restyles the screen's header image and root background whenever the selected page changes.
 * initViews fixes the order: setupPager sets the pager adapter and registers pageChangeListener,
 * setupIndicator creates the navigator and ties the indicator to the pager, and
 * setupNavigatorAdapter then gives the navigator its title views. The titles list, the fragment
 * list and the position cases in pageChangeListener all rely on the same page order. The listener
 * is removed again in onDestroy.
 */
package com.galravan.kaco.core.ui.finder

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.base.CommonFragmentStateAdapter
import com.galravan.kaco.common.helper.DensityHelper
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.onClickNew
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.StatusBarUtil
import com.galravan.kaco.common.utils.ViewPager2Helper
import com.galravan.kaco.common.widgets.indicator.ScaleTransitionPagerTitleView
import com.galravan.kaco.core.R

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class FinderRankActivity : BaseActivity() {

    /**
     * Built from string resources on first access, so it is only read once the activity is
     * running; index i labels page i, so this order must match the fragment order in setupPager
     * and the position cases in pageChangeListener.
     */
    private val titles by lazy { arrayOf(getString(R.string.str_finder_rank_tab_charm), getString(R.string.str_finder_rank_tab_wealth), getString(R.string.str_finder_rank_tab_gift)).asList() }
    /**
     * Assigned in setupIndicator and read in setupNavigatorAdapter, so setupIndicator has to run
     * first, as it does in initViews; reading it earlier throws.
     */
    private lateinit var navigator: CommonNavigator

    /**
     * Kept as a field so that the instance registered in setupPager is the same one unregistered
     * in onDestroy.
     */
    private val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Positions 0 and 1 show the header image with their own artwork over a solid root
            // colour; position 2 hides the header and gives the root a drawable instead; any other
            // position changes nothing.
            when (position) {
                0 -> {
                    // The header is shown again here because position 2 hides it; without this,
                    // going from the third tab back to the first would leave no header.
                    findViewById<ImageView>(R.id.rank_page_header_bg).show()
                    findViewById<ImageView>(R.id.rank_page_header_bg).setBackgroundResource(R.mipmap.pic_finder_charm_bg)
                    findViewById<FrameLayout>(R.id.rank_root_view).setBackgroundColor(Color.parseColor("#021A26"))
                }
                1 -> {
                    findViewById<ImageView>(R.id.rank_page_header_bg).show()
                    findViewById<ImageView>(R.id.rank_page_header_bg).setBackgroundResource(R.mipmap.pic_finder_wealth_bg)
                    findViewById<FrameLayout>(R.id.rank_root_view).setBackgroundColor(Color.parseColor("#021A26"))
                }
                2 -> {
                    findViewById<ImageView>(R.id.rank_page_header_bg).hide()
                    // This drawable replaces the solid colour; the setBackgroundColor calls in
                    // cases 0 and 1 put the colour back when the user returns to those tabs.
                    findViewById<FrameLayout>(R.id.rank_root_view).setBackgroundResource(R.drawable.bg_finder_gift)
                }
                else -> {
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.act_finder_rank
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)

        // The back icon in this layout closes the screen with finish().
        findViewById<ImageView>(R.id.iv_back).onClickNew {
            finish()
        }
    }

    override fun initViews(rootView: View, bundle: Bundle?) {
        // The base class header is hidden, so only the layout's own back icon and tab strip
        // remain, and the status bar is made transparent through StatusBarUtil.
        getHeaderActionView().hide()
        StatusBarUtil.setTransparent(this)
        // The pager must exist before setupIndicator binds the indicator to it, and the navigator
        // must exist before setupNavigatorAdapter sets its adapter.
        setupPager()
        setupIndicator()
        setupNavigatorAdapter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same listener instance that setupPager registered.
        findViewById<ViewPager2>(R.id.view_pager).unregisterOnPageChangeCallback(pageChangeListener)
    }

    private fun setupIndicator() {
        navigator = CommonNavigator(this)
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = navigator
        // ViewPager2Helper.bind is given the indicator and the pager, so the tab strip can follow
        // page changes on the pager.
        ViewPager2Helper.bind(findViewById(R.id.magic_indicator), findViewById(R.id.view_pager))
    }

    private fun setupNavigatorAdapter() {
        navigator.adapter = object : CommonNavigatorAdapter() {
            // Three titles, which matches the three fragments set up in setupPager.
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // There is 8dp of horizontal padding on each side, and normal and selected colours
                // are both white, so colour never marks the selected tab.
                ScaleTransitionPagerTitleView(context).apply {
                    setPadding(DensityHelper.dp2px(8), 0, DensityHelper.dp2px(8), 0)
                    text = titles[index]
                    textSize = 20f
                    normalColor = ContextCompat.getColor(context, R.color.white)
                    selectedColor = ContextCompat.getColor(context, R.color.white)
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    setOnClickListener {
                        // Clicking tab index sets the pager page; pageChangeListener then updates
                        // the header and background for that position.
                        this@FinderRankActivity.findViewById<ViewPager2>(R.id.view_pager).currentItem = index
                    }
                }.apply {
                    return this
                }
            }

            // Returning null means no indicator is drawn under the titles.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
    }


    private fun setupPager() {
        findViewById<ViewPager2>(R.id.view_pager).run {
            // Pages are charm, wealth and gift, in the same order as titles and the position cases
            // 0, 1 and 2.
            adapter = CommonFragmentStateAdapter(
                    this@FinderRankActivity,
                    arrayOf(
                            FinderCharmFragment(),
                            FinderWealthFragment(),
                            FinderGiftFragment()
                    ).asList()
            )
        }

        // Registered after the adapter is set, and unregistered in onDestroy.
        findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(pageChangeListener)
    }
}
