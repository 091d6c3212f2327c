/*
 * Data class whose fields default to zero; unlike the other beans here, it does not implement
 * Serializable.
 */
package com.galravan.kaco.common.bean.beans

data class ChatSendResult(var beans: Long = 0,
                          var intimateLevel: Int = 0,
                          var intimateNum: Int = 0)
