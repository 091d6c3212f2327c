package com.galravan.kaco.common.bean.beans

/**
 * 直播间的用户列表消息推送
 * @param userCount   在线观众人数 默认0
 * @param visitorCount    游客人数，默认0
 * @param userList  用户列表
 */
class RoomUserListEvent (
    var userCount: Int = 0, var visitorCount: Int = 0, var userList: List<UserInfoForLmRoom> = emptyList() )
