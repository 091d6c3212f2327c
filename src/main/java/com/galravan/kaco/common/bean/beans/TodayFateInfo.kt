package com.galravan.kaco.common.bean.beans

/**
 * 今日缘分信息：QuickAccostViewModel 的缘分数据持有它，没有页面读取它的字段。
 */
class TodayFateInfo
