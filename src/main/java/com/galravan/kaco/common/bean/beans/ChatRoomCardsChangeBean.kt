/*
 * Serializable plain class, not a data class, so equality compares identity rather than fields.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

class ChatRoomCardsChangeBean(var chatRoomId: String = "",
                              var cardNum: Int = 0) : Serializable
