/*
 * Hosts three gift-ranking pages (day, week, month) in a ViewPager2 below a MagicIndicator tab
 * bar. initViews builds the pager first and then the navigator. tabTitles and the fragment list in
 * initViewPager share one order, so index i in each refers to the same period. A tab click sets
 * view_pager.currentItem, and ViewPager2Helper.bind keeps the indicator in step with page swipes.
 */
package com.galravan.kaco.core.ui.finder

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.galravan.kaco.common.base.BaseFragment
import com.galravan.kaco.common.base.CommonFragmentStateAdapter
import com.galravan.kaco.common.suger.dp2pxf
import com.galravan.kaco.common.utils.ViewPager2Helper
import com.galravan.kaco.core.R
import kotlinx.android.synthetic.main.fragment_finder_tab_gift.*
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class FinderGiftFragment : BaseFragment() {


    /**
     * Lazy, so getString runs only on first use, after the fragment is attached; its order must
     * match fragmentList, and its size sets the tab count.
     */
    private val tabTitles: List<String> by lazy {
        listOf(
            getString(R.string.str_finder_rank_tab_today),
            getString(R.string.str_finder_rank_tab_week),
            getString(R.string.str_finder_rank_tab_month)
        )
    }

    private lateinit var mCommonNavigator: CommonNavigator
    override fun getLayoutId(): Int = R.layout.fragment_finder_tab_gift

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        initViewPager()
        initMagicIndicator()
    }


    override fun initEvents(rootView: View) {
        super.initEvents(rootView)

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun initViewPager() {
        // Period keys "Day", "Week" and "Month" are passed to FinderGiftRankFragment.newInstance;
        // adding a tab means extending this list and tabTitles together.
        val fragmentList = listOf(
            FinderGiftRankFragment.newInstance("Day"),
            FinderGiftRankFragment.newInstance("Week"),
            FinderGiftRankFragment.newInstance("Month"),
        )
        view_pager.adapter = CommonFragmentStateAdapter(this, fragmentList)
    }


    private fun initMagicIndicator() {
        mCommonNavigator = CommonNavigator(requireActivity())
        // Adjust mode spreads the three tabs evenly across the bar instead of letting it scroll.
        mCommonNavigator.isAdjustMode = true
        mCommonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = tabTitles.size
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws a fixed 12dp by 2dp white line with 1dp corner radius,
                // whatever the title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = dp2pxf(2)
                indicator.lineWidth = dp2pxf(12)
                indicator.roundRadius = dp2pxf(1)
                indicator.setColors(Color.parseColor("#ffffff"))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = tabTitles[index]
                simplePagerTitleView.textSize = 15f
                // Unselected titles are white with partial alpha (b2 out of ff), selected titles
                // fully opaque white.
                simplePagerTitleView.normalColor = Color.parseColor("#b2ffffff")
                simplePagerTitleView.selectedColor = Color.parseColor("#ffffff")
                // Each title captures its own index, so clicking it switches the pager to the
                // matching ranking page.
                simplePagerTitleView.setOnClickListener {
                    view_pager.currentItem = index
                }
                return simplePagerTitleView
            }
        }
        magic_indicator.navigator = mCommonNavigator
        // Bound after the navigator is set, so page swipes move the indicator and the selected
        // title.
        ViewPager2Helper.bind(magic_indicator, view_pager)
    }
}
