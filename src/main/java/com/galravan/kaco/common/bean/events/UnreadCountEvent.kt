package com.galravan.kaco.common.bean.events

/**
 * 消息未读数目的event
 */
class UnreadCountEvent(var unreadCount: Int, var player: Boolean)
