package com.galravan.kaco.common.bean.beans

import java.io.Serializable

/**
 * 刷新结果
 */
data class RefreshResult(
    var refreshUserCenter: Boolean = false,// 是否要刷新个人中心信息
    var deleteAnchorVideo: Boolean = false,// 是否要删除主播视频
    var objectId: Long = 0,// 对象id
) : Serializable
