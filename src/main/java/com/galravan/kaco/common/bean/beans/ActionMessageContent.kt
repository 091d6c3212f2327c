/*
 * Serializable pair of an optional SingleActionInMessage context and an event code string.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class ActionMessageContent (var context:SingleActionInMessage? = null,
                                 var eventCode:String = "") : Serializable
