/*
 * Builds the wealth tab: a nested ViewPager2 holds three FinderWealthRankFragment pages created
 * with "Day", "Week" and "Month", under a MagicIndicator tab strip with a short underline.
 * initViews runs setupPager before setupIndicator, because the indicator is bound to the pager the
 * first step configures. Both steps find their views through requireView(), so they depend on the
 * fragment's view already existing. Tab clicks and the bound indicator keep the strip and the
 * pager on the same page.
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

class FinderWealthFragment : BaseFragment() {
    /**
     * The order today, week, month matches the "Day", "Week" and "Month" arguments in setupPager,
     * so tab index i labels page i.
     */
    private val titles by lazy { arrayOf(getString(R.string.str_finder_rank_tab_today), getString(R.string.str_finder_rank_tab_week), getString(R.string.str_finder_rank_tab_month)).asList() }
    /**
     * Assigned at the start of setupIndicator, before it is configured and attached.
     */
    private lateinit var navigator: CommonNavigator

    override fun getLayoutId(): Int {
        return R.layout.fragment_finder_tab_wealth
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // The pager needs its adapter before setupIndicator binds the indicator to it.
        setupPager()
        setupIndicator()
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupPager() {
        requireView().findViewById<ViewPager2>(R.id.view_pager).run {
            // The adapter gets this fragment rather than its activity, so the rank pages are
            // created under this fragment.
            adapter = CommonFragmentStateAdapter(
                    this@FinderWealthFragment,
                    arrayOf(
                            FinderWealthRankFragment.createInstance("Day"),
                            FinderWealthRankFragment.createInstance("Week"),
                            FinderWealthRankFragment.createInstance("Month")
                    ).asList()
            )
        }
    }

    private fun setupIndicator() {
        navigator = CommonNavigator(requireActivity())
        navigator.run {
            // Adjust mode spreads the three titles across the strip's width instead of sizing each
            // one to its text.
            isAdjustMode = true
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int = titles.size

                override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                    SimplePagerTitleView(context).apply {
                        text = titles[index]
                        textSize = 15f
                        // Unselected titles use this parsed ARGB colour and the selected title
                        // uses the white resource, so the two states look different.
                        normalColor = Color.parseColor("#B3FFFFFF")
                        selectedColor = ContextCompat.getColor(context, R.color.white)
                        setOnClickListener {
                            // A click jumps the nested pager to the tapped index.
                            requireView().findViewById<ViewPager2>(R.id.view_pager).currentItem = index
                        }
                    }.apply {
                        return this
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator? {
                    val indicator = LinePagerIndicator(context)
                    // With MODE_EXACTLY the line keeps the fixed lineWidth of 12dp whatever the
                    // title width; a radius of 1dp is half the 2dp height, which gives fully
                    // rounded ends.
                    indicator.mode = LinePagerIndicator.MODE_EXACTLY
                    indicator.lineHeight = dp2pxf(context, 2)
                    indicator.lineWidth = dp2pxf(context, 12)
                    indicator.roundRadius = dp2pxf(context, 1)
                    indicator.setColors(context.resources.getColor(R.color.white))
                    return indicator
                }

            }
        }


        // The navigator is attached after its adapter and adjust mode are set, and the indicator
        // is then bound to the pager.
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator = navigator
        ViewPager2Helper.bind(requireView().findViewById(R.id.magic_indicator), requireView().findViewById(R.id.view_pager))

    }
}
