/*
 * Serializable data class wrapping an optional SysMsgBean together with an event code string.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class SysMsgContent(
    var context: SysMsgBean? = null,
    var eventCode: String = ""
) : Serializable
