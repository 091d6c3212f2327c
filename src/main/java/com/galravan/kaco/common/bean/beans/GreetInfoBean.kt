/*
 * Greeting data: a UserBasic list, words, picture, and autoGreet and showTips flags.
 */
package com.galravan.kaco.common.bean.beans

data class GreetInfoBean(
        var list:List<UserBasic> = ArrayList(),
        var autoGreet:Boolean = false,
        var showTips:Boolean = false,
        var words:String = "",
        var pic:String = ""
)
