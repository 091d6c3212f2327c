/*
 * Serializable result with nullable version check and home tab; refreshStartAds defaults to true.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class FindNewsResult(
    var version: CheckVersionResult? = null, //	检查版本
    var refreshStartAds: Boolean = true, //	是否需要刷新开屏广告
    var homeCategory: HomePageTab? = null, //	首页标签
) : Serializable
