package com.galravan.kaco.common.bean.beans

/**
 * A user in a live room. OnlineUserInfo.equals matches a RoomUserInfo by userId.
 */
data class RoomUserInfo(var userId: Long = 0)
