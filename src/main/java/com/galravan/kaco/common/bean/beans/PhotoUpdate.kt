/*
 * Pairs a logId with a selLogId string, both empty by default, in one data class.
 */
package com.galravan.kaco.common.bean.beans

data class PhotoUpdate(
        var logId: String = "",
        var selLogId: String = ""
)
