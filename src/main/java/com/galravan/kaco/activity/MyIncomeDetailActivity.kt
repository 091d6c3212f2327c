/*
 * Shows an income details screen with two swipeable pages under a tab strip. Nothing is built
 * until data arrives: initEvents asks MineViewModel to load the user's detail info, and each time
 * userDetail emits, the ViewPager2 gets its fragment adapter first and then the MagicIndicator
 * tabs are created and bound to that pager. The titles list and the fragment list share one order,
 * so index 0 is coin details and index 1 is withdrawal details in both.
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
import com.galravan.kaco.fragment.CoinDetailFragment
import com.galravan.kaco.fragment.WithdrawDetailFragment
import com.galravan.kaco.viewmodel.MineViewModel
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MyIncomeDetailActivity : BaseActivity() {
    //MagicIndicator
    private lateinit var navigator: CommonNavigator
    /**
     * Lazy, so getString runs only once the activity has resources; its order must match the
     * fragment list in initPager, because tab i selects page i.
     */
    private val titles by lazy {
        listOf(getString(R.string.str_coin_details),
            getString(R.string.str_withdrawal_details))
    }
    private val viewModel: MineViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.layout_my_income_detail
    }

    /**
     * 初始化MagicIndicator
     */
    private fun initMagicIndicator() {
        // A new navigator is built on every call; adjust mode lets the two titles share the
        // strip's width.
        navigator = CommonNavigator(this)
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // The tab count comes from titles, not from the fragment list, so the two lists
                // must stay the same length.
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // The bar is 16 by 2 dp, shifted by 6 dp, with sizes passed through dp2pxf, and
                // drawn from the primary color resource.
                val indicator = CommonPagerIndicator(context)
                indicator.mode = 2
                indicator.setDrawableHeight(dp2pxf(2))
                indicator.setDrawableWidth(dp2pxf(16))
                indicator.yOffset = dp2pxf(6)
                indicator.setIndicatorDrawable(ResourcesCompat.getDrawable(resources,
                    R.color.colorPrimary,
                    null))
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.text = titles[index]
                titleView.textSize = 15f
                titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                titleView.normalColor = Color.parseColor("#FF999999")
                titleView.selectedColor = Color.parseColor("#FF4B8DF4")
                // The pager is looked up on each click and moved to the same index, e.g. tapping
                // index 1 shows WithdrawDetailFragment.
                titleView.setOnClickListener { findViewById<ViewPager2>(R.id.view_pager).currentItem =
                    index }
                return titleView
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = navigator
        // Runs after the navigator is attached, so the indicator already has its tabs when it is
        // bound to the pager.
        ViewPager2Helper.bind(findViewById(R.id.magic_indicator), findViewById(R.id.view_pager))
    }

    private fun initPager(userInfo: UserBasic) {
        val viewPager2 = findViewById<ViewPager2>(R.id.view_pager)
        // Fresh fragment instances and a new adapter are made on each call, so another userDetail
        // emission rebuilds both pages.
        val fragmentList = listOf(CoinDetailFragment(), WithdrawDetailFragment())
        viewPager2.adapter = CommonFragmentStateAdapter(this, fragmentList)
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        /**
         * 设置TITLE
         */
        getHeaderActionView().textTitle.text = getString(R.string.str_details_info)
    }

    override fun initEvents(rootView: View) {
        super.initEvents(rootView)
        // The load starts before observing; LiveData also hands the observer any value it already
        // holds once this activity is started.
        viewModel.loadUserDetailInfo()
        viewModel.userDetail.observe(this, { userInfo ->
            // 初始化Fragment
            initPager(userInfo)
            // Called after initPager so the pager already has its adapter when the indicator is
            // bound to it.
            initMagicIndicator()
        })
    }
}
