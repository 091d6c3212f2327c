/*
 * Callbacks a web view host receives, plus getRoomId, which supplies a room id string.
 */
package com.galravan.kaco.common.widgets

interface WebViewListener {
    fun onUrlAction(url : String)
    fun getRoomId() : String
    fun titleChange(title : String)//标题
    fun onLoadComplete()//网页加载完成
    fun jumpToRecharge()
    fun perFormAppAction(actionBean : ActionBean)
}
