/*
 * Serializable carrier of a target id string and two Boolean flags, which default to empty and
 * false.
 */
package com.galravan.kaco.common.bean.events

import java.io.Serializable

class EventMessageBean(var targetId: String = "", var stranger: Boolean = false,var onlyRefreshUnReadCount:Boolean=false) : Serializable
