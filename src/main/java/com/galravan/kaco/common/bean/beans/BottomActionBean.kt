/*
 * Serializable data holder whose actionValue is typed Any?, so readers must cast it themselves.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class BottomActionBean(
        var type: String = "",
        var actionValue: Any? = null,
        var innerActionType: String = ""
) : Serializable
