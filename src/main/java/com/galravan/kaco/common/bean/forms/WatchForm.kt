/*
 * Carries a serializable visit type and a numeric offset, defaulting to an empty string and zero.
 */
package com.galravan.kaco.common.bean.forms

import java.io.Serializable

data class WatchForm(

        /** 类型 */
        var visitType: String = "",

        /** 输出控制 */
        var offset: Int = 0
) : Serializable {

    /**
     * Named string values that can be placed in visitType.
     */
    companion object {

        /** 我看过的人*/
        const val HaveSeen = "HaveSeen"

        /** 谁看过我 */
        const val SeenMe = "SeenMe"
    }
}
