/*
 * Forwards each ViewPager2 page callback to the MagicIndicator method of the same name, so the
 * indicator follows scrolling and selection.
 */
package com.galravan.kaco.common.utils

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * MagicIndicator 跟随 ViewPager2 的翻页（与库里 ViewPagerHelper 对 ViewPager 的做法相同）。
 */
object ViewPager2Helper {
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        // The callback is never unregistered, so it lives as long as the pager; binding the same
        // pair twice delivers each event twice.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
