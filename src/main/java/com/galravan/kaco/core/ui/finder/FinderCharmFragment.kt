/*
 * Shows a charm ranking screen with three tabs (today, week and month), each holding its own
 * FinderCharmRankFragment page in a ViewPager2 under a MagicIndicator tab strip. initViews gives
 * the pager its pages first and then builds the navigator and binds the strip to the pager. Both
 * steps look up views through requireView, so they only work once the fragment's view exists. Tab
 * titles and pages are paired by list position, so the order of titles must match the order of
 * pages.
 */
package com.galravan.kaco.core.ui.finder

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.galravan.kaco.common.base.BaseFragment
import com.galravan.kaco.common.base.CommonFragmentStateAdapter
import com.galravan.kaco.common.suger.dp2pxf
import com.galravan.kaco.common.utils.ViewPager2Helper
import com.galravan.kaco.core.R
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class FinderCharmFragment : BaseFragment() {

    private lateinit var navigator: CommonNavigator

    /**
     * Order is today, week, month, matching the Day, Week, Month pages in setupPager, because a
     * title's index is used directly as the page index.
     */
    private val titles: List<String> by lazy {
        listOf(
            getString(R.string.str_finder_rank_tab_today),
            getString(R.string.str_finder_rank_tab_week),
            getString(R.string.str_finder_rank_tab_month)
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_finder_tab_charm

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // The pager gets its adapter first, so it already holds its three pages when
        // setupNavigator binds it to the indicator.
        setupPager()
        setupNavigator()
    }

    private fun setupNavigator() {
        navigator = CommonNavigator(requireActivity())
        // Adjust mode spreads the three titles evenly across the strip's width instead of letting
        // it scroll.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth, so the indicator is a 12dp
                // by 2dp white bar with 1dp rounded corners, whatever the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight = dp2pxf(2)
                indicator.lineWidth = dp2pxf(12)
                indicator.roundRadius = dp2pxf(1)
                indicator.setColors(context.resources.getColor(R.color.white))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    text = titles[index]
                    textSize = 15f
                    // Unselected titles are white at alpha B3 (179 of 255, about 70%), and the
                    // selected title is fully opaque white.
                    normalColor = Color.parseColor("#B3FFFFFF")
                    selectedColor = ContextCompat.getColor(context, R.color.white)
                    setOnClickListener {
                        // The pager is looked up again at click time, and the tapped title's index
                        // is scrolled to with animation, so tab 2 opens the Month page.
                        val viewPager = requireView().findViewById<ViewPager2>(R.id.view_pager)
                        viewPager.setCurrentItem(index, true)
                    }
                }
            }
        }

        // Hands the configured navigator to the indicator view found in the layout.
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).apply {
            navigator = this@FinderCharmFragment.navigator
        }
        // The same indicator and pager are passed to ViewPager2Helper.bind only after the pager
        // has an adapter and the indicator has a navigator.
        ViewPager2Helper.bind(
            requireView().findViewById<MagicIndicator>(R.id.magic_indicator),
            requireView().findViewById<ViewPager2>(R.id.view_pager)
        )
    }

    private fun setupPager() {
        val iveViewPager = requireView().findViewById<ViewPager2>(R.id.view_pager)
        // The rank type strings sent to each page must line up with titles by index.
        // FinderCharmRankFragment sends this string to the view model as the rank type.
        val fragments = listOf(
            FinderCharmRankFragment.newInstance("Day"),
            FinderCharmRankFragment.newInstance("Week"),
            FinderCharmRankFragment.newInstance("Month")
        )
        iveViewPager.adapter = CommonFragmentStateAdapter(this, fragments)
    }
}
