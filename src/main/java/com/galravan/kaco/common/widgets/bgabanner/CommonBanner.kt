/*
 * Hosts a BGABanner from layout_common_active_banner and fills it with AdInfoBean items. showAd
 * installs a lazily built adapter that rounds each page and loads picture images sized to the
 * screen, plus a click delegate that passes touch data to AppHelper.openTouch. Inside a
 * FragmentActivity the view observes the activity's lifecycle, so resume and pause start and stop
 * auto play.
 */
package com.galravan.kaco.common.widgets.bgabanner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewpager.widget.ViewPager
import com.galravan.kaco.common.R
import com.galravan.kaco.common.bean.beans.AdInfoBean
import com.galravan.kaco.common.constant.BannerResType
import com.galravan.kaco.common.helper.AppHelper
import com.galravan.kaco.common.suger.dp2px
import com.galravan.kaco.common.suger.dp2pxf
import com.galravan.kaco.common.suger.hide
import com.galravan.kaco.common.suger.show
import com.galravan.kaco.common.utils.ImageUtils
import com.galravan.kaco.common.utils.ScreenUtils
import com.galravan.kaco.common.widgets.bgabanner.BGABanner.Adapter
import com.galravan.kaco.common.widgets.bgabanner.BGABanner.Delegate
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import kotlinx.android.synthetic.main.layout_common_active_banner.view.*

class CommonBanner(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), LifecycleObserver {
    constructor(context: Context) : this(context, null)

    // Stored until showAd runs; a listener set after showAd reaches the banner only on the next
    // showAd call.
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    // Follows the host activity's lifecycle so auto play pauses and resumes with it
    private fun attachToHost() {
        if (context is FragmentActivity) {
            (context as FragmentActivity).lifecycle.addObserver(this)
        }
    }

    fun setOnPageChangeListener(onPageChangeListener: ViewPager.OnPageChangeListener) {
        pageChangeListener = onPageChangeListener
    }

    // Built on the first showAd and reused by later calls, so every data set shares one adapter.
    private val bannerAdapter: Adapter<SimpleDraweeView, AdInfoBean?> by lazy {
        object:Adapter<SimpleDraweeView, AdInfoBean?>{
            override fun fillBannerItem(banner: BGABanner, view: SimpleDraweeView, bean: AdInfoBean?, index: Int) {
                val hierarchy = view.hierarchy
                val roundingParams = RoundingParams.fromCornersRadius(dp2pxf(8).toFloat())
                hierarchy.roundingParams = roundingParams

                // Only picture resources get an image loaded; items of another type or a null bean
                // keep just the rounded hierarchy.
                if (bean?.resType == BannerResType.Pic) {

                    // Screen width minus 16dp padding on each side
                    val w = ScreenUtils.getScreenWidthFloat().toInt() - dp2px(16f).times(2)
                    // Example: on a 1080px-wide screen where dp2px(16f) gives 48, w is 1080 - 96 =
                    // 984; the height is 84dp converted to pixels.
                    val h = dp2pxf(84)
                    ImageUtils.loadImageInPx(view, bean.resUrl,w,h.toInt())
                }
            }
        }
    }
    private val bannerItemClick: Delegate<ImageView, AdInfoBean?> by lazy {
        object : Delegate<ImageView, AdInfoBean?> {
            override fun onBannerItemClick(
                banner: BGABanner, imageView: ImageView, bean: AdInfoBean?, index: Int
            ) {
                // A click does nothing when the bean or its touchType is null; touchValue is
                // passed on as it is.
                if (bean != null) {
                    val touchType = bean.touchType
                    if (touchType != null) {
                        AppHelper.openTouch(touchType, bean.touchValue)
                    }
                }
            }
        }
    }

    fun showAd(adList: List<AdInfoBean>) {
        if (adList.isEmpty()) {
            hide()
        } else {
            show()
        }
        bga_banner.setAdapter(bannerAdapter)
        bga_banner.setDelegate(bannerItemClick)
        bga_banner.setData(adList,null)
        // A single item stays still; two or more items rotate automatically.
        bga_banner.setAutoPlayAble(adList.size > 1)
        if (pageChangeListener != null) {
            bga_banner.setOnPageChangeListener(pageChangeListener)
        }

        // An observer added while the activity is already resumed is brought up to that state, so
        // startAutoPlay runs at once; outside a FragmentActivity the host must call startAutoPlay
        // and stopAutoPlay itself.
        attachToHost()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun startAutoPlay() {
        bga_banner.startAutoPlay()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun stopAutoPlay() {
        bga_banner.stopAutoPlay()
    }

    // Inflates the layout into this view so bga_banner exists before showAd uses it.
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_common_active_banner, this, true)
    }
}
