/*
 * ViewPager2 adapter over a fixed list. It can be hosted by either an activity or a fragment, and
 * it hands back the list's own instances.
 */
package com.galravan.kaco.common.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 用的固定 Fragment 列表适配器
 */
class CommonFragmentStateAdapter : FragmentStateAdapter {

    private val fragments: List<Fragment>

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : super(activity) {
        this.fragments = fragments
    }

    constructor(fragment: Fragment, fragments: List<Fragment>) : super(fragment) {
        this.fragments = fragments
    }

    /**
     * The instance stored at the position is returned; no new fragment is created.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemCount(): Int = fragments.size
}
