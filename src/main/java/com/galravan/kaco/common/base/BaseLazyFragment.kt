package com.galravan.kaco.common.base

/**
 * 懒加载 Fragment：在 ViewPager/ViewPager2 中只有当前页会 resume，
 * 所以数据在页面第一次显示时才加载（见 BaseFragment.lazyLoadData）。
 */
abstract class BaseLazyFragment : BaseFragment() {

    abstract override fun lazyLoadData()
}
