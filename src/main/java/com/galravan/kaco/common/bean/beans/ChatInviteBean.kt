/*
 * Serializable holder of four mutable strings, each defaulting to empty, so a no-argument
 * constructor exists.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class ChatInviteBean(var content: String = "", var readOnly: String = "", var touchType: String = "",
                          var touchText: String = "") : Serializable
