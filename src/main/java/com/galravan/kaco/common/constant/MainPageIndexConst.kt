/*
 * Indexes run 0 to 3 without gaps, one per bottom tab, usable directly as page positions.
 */
package com.galravan.kaco.common.constant

/**
 * 首页底部四个按钮对应的四个目标页面 int索引
 */
object MainPageIndexConst {
   const val MAIN_FRAGMENT_INDEX = 0
    const val FINDER_FRAGMENT_INDEX = 1
    const val MESSAGE_FRAGMENT_INDEX = 2
    const val MINE_FRAGMENT_INDEX = 3
}
