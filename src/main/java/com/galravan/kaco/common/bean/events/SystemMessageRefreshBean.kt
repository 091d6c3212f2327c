/*
 * Serializable holder for one mutable target id, which defaults to an empty string.
 */
package com.galravan.kaco.common.bean.events

import java.io.Serializable

class SystemMessageRefreshBean(var targetId: String = ""): Serializable
