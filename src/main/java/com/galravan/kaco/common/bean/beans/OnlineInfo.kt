package com.galravan.kaco.common.bean.beans

/**
 * 当前直播间在线用户onlineId
 */
data class OnlineInfo(var onlineId: String = "") {

}
