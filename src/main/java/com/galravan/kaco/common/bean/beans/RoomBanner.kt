/*
 * Banner entry built on ShareObject, with link, resource and layout fields.
 */
package com.galravan.kaco.common.bean.beans

class RoomBanner : ShareObject() {
    var linkUrl: String = ""
    var resUrl: String = ""
    var resType: String = ""
    /**
     * Stored as text rather than a Boolean, defaulting to "False".
     */
    var canShare: String = "False" // 轮播图是否需要加入分享按钮
    var adTitle: String = ""
    var adCode: String = ""
    var orderNum: Int = 0
    var position: Int = 0// 位置（中部180右下左上）
    var maxHeight: Int = 0// 长宽比，0为铺满，1为正方形
    var showWeb: Boolean = false
}
