/*
 * Bundles a Long id with two non-null strings, all required at construction and mutable
 * afterwards.
 */
package com.galravan.kaco.common.bean.events

class OpenPrivateChatRoomEvent(var userId: Long, var nickname: String, var headPic: String)
