/*
 * Outcome of a publish attempt; result defaults to false, so an unfilled instance reads as
 * failure.
 */
package com.galravan.kaco.common.bean.beans

data class PublishDynamicResult (
        var failPicList:List<String> = emptyList(),//违规图片列表
        var failText:List<String> = emptyList(),//敏感词列表
        var message:String = "",//网络请求失败则为网络库解析成的文本，业务请求返回失败则是接口返回的message
        var result:Boolean = false
)
