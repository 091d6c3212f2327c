/*
 * Serializable holder whose total count defaults to null rather than zero, so readers must handle
 * null.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class ChatRoomUsersChangeBean(var chatRoomId: String = "", var chatRoomTotalCount: Int? = null,
                              var chatRoomMonthRank: String = "") : Serializable
