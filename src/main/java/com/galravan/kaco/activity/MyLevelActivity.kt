/*
 * Shows the user's wealth and charm levels as two pages under a tab strip, opening on whichever
 * level matters more for this user. initEvents asks MineViewModel to load the user's detail info;
 * each userDetail emission builds the ViewPager2 adapter, picks the starting page from the levels
 * and sex, and then creates the MagicIndicator tabs bound to that pager. Titles and fragments
 * share one order: index 0 is wealth, index 1 is charm.
 */
package com.galravan.kaco.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.galravan.kaco.R
import com.galravan.kaco.common.base.BaseActivity
import com.galravan.kaco.common.base.CommonFragmentStateAdapter
import com.galravan.kaco.common.bean.beans.UserBasic
import com.galravan.kaco.common.suger.dp2pxf
import com.galravan.kaco.common.utils.ViewPager2Helper
import com.galravan.kaco.common.widgets.CommonPagerIndicator
import com.galravan.kaco.fragment.CharmLevelFragment
import com.galravan.kaco.fragment.WealthLevelFragment
import com.galravan.kaco.viewmodel.MineViewModel
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MyLevelActivity : BaseActivity() {
    //MagicIndicator
    private lateinit var navigator: CommonNavigator
    /**
     * Lazy so getString waits until resources exist; this order must match WealthLevelFragment
     * then CharmLevelFragment in initPager.
     */
    private val titles by lazy {
        listOf(getString(R.string.str_wealth_level),
            getString(R.string.str_charm_level))
    }
    private val viewModel: MineViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.layout_my_level
    }

    /**
     * 初始化MagicIndicator
     */
    private fun initMagicIndicator() {
        navigator = CommonNavigator(this)
        // A fresh navigator replaces any earlier one each time userDetail emits; adjust mode
        // spreads the titles across the width.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = CommonPagerIndicator(context)
                indicator.mode = 2
                // The bar here is 24 by 4 dp, offset by 6 dp, and drawn from the rounded blue
                // shape drawable.
                indicator.setDrawableHeight(dp2pxf(4))
                indicator.setDrawableWidth(dp2pxf(24))
                indicator.yOffset = dp2pxf(6)
                indicator.setIndicatorDrawable(ResourcesCompat.getDrawable(resources,
                    R.drawable.shape_rect_round2_blue,
                    null))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = titles[index]
                titleView.textSize = 15f
                titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Unselected and selected title text colors; only the selected tab uses the second
                // one.
                titleView.normalColor = Color.parseColor("#999999")
                titleView.selectedColor = Color.parseColor("#333333")
                // Each click finds the pager again and jumps to the page with the tapped title's
                // index.
                titleView.setOnClickListener { findViewById<ViewPager2>(R.id.view_pager).currentItem =
                    index }
                return titleView
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = navigator
        // The navigator must be set on the view before binding, so the indicator has its tabs when
        // tied to the pager.
        ViewPager2Helper.bind(findViewById(R.id.magic_indicator), findViewById(R.id.view_pager))
    }

    private fun initPager(userInfo: UserBasic) {
        val viewPager2 = findViewById<ViewPager2>(R.id.view_pager)
        // New fragments and a new adapter on every call, so each emission replaces the pages and
        // resets the chosen tab.
        val fragmentList = listOf(WealthLevelFragment(), CharmLevelFragment())
        viewPager2.adapter = CommonFragmentStateAdapter(this, fragmentList)

        // 用户级别判断
        when {
            // Picks the opening page from the two levels: charmLevel 5 with userLevel 3 opens
            // charm (index 1); with both at 4 the choice falls to sex; with userLevel 6 and
            // charmLevel 2 the else branch opens wealth (index 0).
            userInfo.charmLevel > userInfo.userLevel -> {
                viewPager2.currentItem = 1
            }
            userInfo.charmLevel == userInfo.userLevel -> {
                // The comparison is exact and case-sensitive, so only "Female" opens the charm
                // page; any other value, including "female", opens wealth.
                if (userInfo.sex == "Female") {
                    viewPager2.currentItem = 1
                } else {
                    viewPager2.currentItem = 0
                }
            }
            else -> {
                viewPager2.currentItem = 0
            }
        }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        /**
         * 设置TITLE
         */
        headerActionView.textTitle.text = getString(R.string.str_my_level_title)
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        // Loading starts before the observer is added; a value already held by the LiveData is
        // delivered once this activity is started.
        viewModel.loadUserDetailInfo()
        viewModel.userDetail.observe(this, { userInfo ->
            // 初始化Fragment
            initPager(userInfo)
            // Runs after initPager has set the adapter and starting page, so the tabs are bound to
            // a pager that already has content.
            initMagicIndicator()
        })
    }
}
