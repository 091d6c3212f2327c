package com.galravan.kaco.common.bean.events

/**
 * 查询未读数据事件
 */
class QueryUnreadCountEvent(var player: Boolean)
