package com.galravan.kaco.common.bean.beans

/**
 * Not a data class, so instances compare by reference.
 */
class UserInfoChangeResult (
    var userId: Long=0L,//当前用户id
    var follow: String="",//被关注人 1收藏成功0未收藏
    var formerFollow: String="",//查询收藏人
    var stranger: Boolean=false,//不是本房间主播inService
    )
