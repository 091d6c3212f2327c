package com.galravan.kaco.common.bean.beans

/**
 * 活动闪屏语
 */
data class ActiveWord(var content:String="", var wordType:String="")
