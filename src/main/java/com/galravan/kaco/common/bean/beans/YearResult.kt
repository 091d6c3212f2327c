/*
 * Serializable base for year results; status and display are nullable and start null.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

open class YearResult : Serializable {
    var status: Int? = null
    var display: Int? = null
    var programId: Long = 0
    var type: Int = 0
    var title: String = ""
}
