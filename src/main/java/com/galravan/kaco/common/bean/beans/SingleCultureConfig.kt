/*
 * Serializable culture entry with log and city IDs, name, cover picture and mark, each defaulting
 * to zero or empty.
 */
package com.galravan.kaco.common.bean.beans

import java.io.Serializable

data class SingleCultureConfig(
    var logId: Long = 0L,
    var cityId: Long = 0L,
    var name: String = "",
    var coverPic: String = "",
    var mark: String = ""
) : Serializable
