/*
 * Data class pairing a URL with a needLogin flag, defaulting false.
 */
package com.galravan.kaco.common.bean.beans

data class GoToUrl(
    var needLogin:Boolean = false,
    var url:String = ""
)
