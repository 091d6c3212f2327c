/*
 * Serializable online status code with display text; the Online constant names one status value.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class HomeOnLineBean(var onlineStatus: String = "",
                          var onlineStatusText: String = "") : Serializable {

    companion object {
        const val Online = "Online"
    }
}
